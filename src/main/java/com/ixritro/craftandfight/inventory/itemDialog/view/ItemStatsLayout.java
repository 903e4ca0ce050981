/*
 * Shows one inventory item's stats inside an inflated constraint layout, either alone or side by
 * side with a second item. setItemStatsInsideLayout stores the item in the item field, writes its
 * primary stat into two fixed text views, and rebuilds a RecyclerView list of header and stat rows
 * through statItems, which adapter wraps. setItemToCompare rebuilds the same views against the
 * stored item, so it needs setItemStatsInsideLayout to have run first. The add*Stats methods pick
 * their row type from the length and second slot of the array they get: one element gives plain
 * rows, two elements give comparison rows. Views are found through a lazily filled map from view
 * id to view.
 */
package com.ixritro.craftandfight.inventory.itemDialog.view;

import app.core.ViewIds;
import app.item.dialog.view.BonusStatHeaderItem;
import app.item.dialog.view.BonusStatItem;
import app.item.dialog.view.ComparedStatItem;
import app.inventory.item.AdvancedStat;
import app.inventory.item.InventoryItem;
import app.inventory.item.ItemBonusBasicStats;
import app.inventory.item.ModifierType;
import app.logout.ImageLoader;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.R;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * On both fill paths the list holds an optional primary-stats header with up to four basic stat
 * rows, then an optional additional-stats header with one row per non-primary advanced stat. The
 * primary stat is kept out of the list and shown in the two fixed text views instead.
 */
public final class ItemStatsLayout extends ConstraintLayout {
   /**
    * Backing list of header and stat rows, appended in display order; both public entry points
    * clear it before rebuilding.
    */
   public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> statItems;
   /**
    * FastAdapter over statItems, attached to the RecyclerView in initView; each fill path calls
    * notifyAdapterDataSetChanged on it once, after its whole batch of rows has been added.
    */
   public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter;
   /**
    * Item last passed to setItemStatsInsideLayout. The add*Stats methods read it as the current
    * item, and the compare path uses it as the left-hand side; it stays null until that call, and
    * branches that read it throw NullPointerException while it is null.
    */
   public InventoryItem item;
   /**
    * Map from view id to the view found for it, created on first use by _$_findCachedViewById.
    */
   public HashMap _$_findViewCache;

   /**
    * True only when the item has a positive strength, dexterity, intelligence or exploration
    * bonus; zero or negative values count as absent, matching the > 0 test the add*Stats methods
    * apply before adding a plain row. A null item gives false, while a non-null item whose bonus
    * stats are null throws NullPointerException.
    */
   public final boolean hasAnyStats(InventoryItem item) {
      if (item != null) {
         ItemBonusBasicStats stats = item.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         if (stats.getStrength() > 0 || item.getBonusBasicStats().getDexterity() > 0 || item.getBonusBasicStats().getIntelligence() > 0 || item.getBonusBasicStats().getExploration() > 0) {
            return true;
         }
      }

      return false;
   }

   /**
    * True when the item's advanced stat set has more than one entry; a null item gives false and a
    * null set throws NullPointerException. A set of exactly one stat gives false, so no
    * additional-stats header is added for it even if that stat is non-primary.
    */
   public final boolean hasMultipleStats(InventoryItem item) {
      if (item != null) {
         Set<AdvancedStat> stats = item.getItemStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         if (stats.size() > 1) {
            return true;
         }
      }

      return false;
   }

   /**
    * Inflates the stats layout into this view, gives the RecyclerView a LinearLayoutManager and
    * attaches the adapter. Every constructor calls it after statItems and adapter are assigned, so
    * the adapter field already holds the FastAdapter when it is attached here.
    */
   public final void initView(Context context) {
      ViewGroup.inflate(context, R.layout.layout_item_stats, this);
      RecyclerView bonusStatsList = (RecyclerView)this._$_findCachedViewById(ViewIds.item_stats);
      Intrinsics.checkExpressionValueIsNotNull(bonusStatsList, "bonusStatsList");
      bonusStatsList.setLayoutManager(new LinearLayoutManager(context));
      // This second lookup is answered from _$_findViewCache, so it returns the same RecyclerView
      // instance as the first.
      bonusStatsList = (RecyclerView)this._$_findCachedViewById(ViewIds.item_stats);
      Intrinsics.checkExpressionValueIsNotNull(bonusStatsList, "bonusStatsList");
      bonusStatsList.setAdapter(this.adapter);
   }

   /**
    * Fills the list for a single item. Each helper is given a one-element array, which routes it
    * to its plain BonusStatItem branch that reads this.item. For an item with strength 3 and two
    * advanced stats, one of them primary, the rows are: primary-stats header, Strength 3,
    * additional-stats header, then the non-primary stat.
    */
   private final void setItemBonusStats(InventoryItem item) {
      String title;
      if (this.hasAnyStats(item)) {
         ItemAdapter itemAdapter = this.statItems;
         IItem[] entries = new IItem[1];
         title = this.getContext().getString(R.string.primary_stats);
         Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.primary_stats)");
         entries[0] = new BonusStatHeaderItem(title);
         itemAdapter.add(entries);
         // Each helper checks its own stat again and adds a row only when it is positive; since
         // hasAnyStats passed, at least one and at most four rows follow the header.
         this.addStrengthStats(new InventoryItem[]{item});
         this.addDexterityStats(new InventoryItem[]{item});
         this.addIntelligenceStats(new InventoryItem[]{item});
         this.addExplorationStats(new InventoryItem[]{item});
      }

      // The additional-stats header depends on the size of the set, not on how many non-primary
      // stats it holds, so the header can appear with fewer rows under it than the set size
      // suggests.
      if (this.hasMultipleStats(item)) {
         ItemAdapter itemAdapter = this.statItems;
         IItem[] entries = new IItem[1];
         title = this.getContext().getString(R.string.additional_stats);
         Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.additional_stats)");
         entries[0] = new BonusStatHeaderItem(title);
         itemAdapter.add(entries);
         this.addAdditionalStats(new InventoryItem[]{item});
      }

      // Refreshes the whole list once, after the earlier clear and all of this batch's adds.
      this.adapter.notifyAdapterDataSetChanged();
   }

   /**
    * Shows the item's primary stat name and value in the two fixed text views. The value gets a
    * trailing percent sign when findPrimaryStat reports PERCENTAGE, so a value 15 shows as "15%"
    * and a FLAT 15 shows as "15". findPrimaryStat throws if the item has no primary stat, so this
    * step needs one.
    */
   private final void setItemPrimaryStat(InventoryItem item) {
      TextView statName = (TextView)this._$_findCachedViewById(ViewIds.primary_stat_name);
      Intrinsics.checkExpressionValueIsNotNull(statName, "primaryStatName");
      Pair<String, Pair<String, ModifierType>> primaryStat = this.findPrimaryStat(item);
      statName.setText(primaryStat != null ? (String)primaryStat.getFirst() : null);
      primaryStat = this.findPrimaryStat(item);
      if (primaryStat != null) {
         Pair<String, ModifierType> valueAndType = primaryStat.getSecond();
         if (valueAndType != null) {
            TextView primaryValue = (TextView)this._$_findCachedViewById(ViewIds.primary_stat_value);
            Intrinsics.checkExpressionValueIsNotNull(primaryValue, "primaryStatValue");
            String text;
            if (valueAndType.getSecond() == ModifierType.PERCENTAGE) {
               text = (String)valueAndType.getFirst() + "%";
            } else {
               text = (String)valueAndType.getFirst();
            }

            primaryValue.setText((CharSequence)text);
         }
      }

   }

   /**
    * Adds rows for the advanced stats that are not primary, in the iteration order of the stat
    * sets. One element: a BonusStatItem per stat. Two elements with a non-null second: a
    * ComparedStatItem per stat type present on either item. Two elements with a null second: a
    * ComparedStatItem per stat against "0". In every branch the current item comes from this.item,
    * never from items[0]. An empty array throws ArrayIndexOutOfBoundsException at the items[1]
    * check.
    */
   public final void addAdditionalStats(InventoryItem[] items) {
      // Length 1 selects single-item mode; any longer array is treated as a comparison, and only
      // items[1] is read from it.
      if (items.length == 1) {
         InventoryItem current = this.item;
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         Set<AdvancedStat> stats = current.getItemStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         // The primary stat is left out here because setItemPrimaryStat shows it in the fixed
         // views; each row gets the stat's value as text and its stat type's modifier.
         for (AdvancedStat stat : stats) {
            if (!stat.isPrimary()) {
               ItemAdapter itemAdapter = this.statItems;
               IItem[] entries = new IItem[1];
               String name = stat.getName();
               String value = String.valueOf(stat.getValue());
               int modifier = stat.getStatType().getModifier();
               entries[0] = new BonusStatItem(name, value, modifier);
               itemAdapter.add(entries);
            }
         }
      } else if (items[1] != null) {
         // Compare branch: items[1] is the other item, and the current side comes from this.item.
         InventoryItem compareItem = items[1];
         if (compareItem == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         // Stats of the compared item that have no counterpart on the current item
         Set remaining = compareItem.getItemStats();
         InventoryItem current = this.item;
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         Set<AdvancedStat> currentStats = current.getItemStats();
         if (currentStats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         // For each non-primary stat of the current item, looks up the other item's non-primary
         // stat with the same stat type id and shows both values in one row.
         for (AdvancedStat stat : currentStats) {
            if (!stat.isPrimary()) {
               ItemAdapter itemAdapter = this.statItems;
               IItem[] entries = new IItem[1];
               String name = stat.getName();
               String value = String.valueOf(stat.getValue());
               int statId = stat.getStatType().getId();
               InventoryItem other = items[1];
               if (other == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               Iterable otherStats = other.getItemStats();
               // Compared value shown when the other item has no non-primary stat of this type; it
               // is kept only when the lookup below throws.
               String comparedValue = "0";

               try {
                  Integer comparedInteger;
                  if (otherStats != null) {
                     // Two passes narrow the other item's stats, first to the same stat type id
                     // and then to non-primary ones; the first survivor, in set iteration order,
                     // supplies the compared value.
                     ArrayList sameType = new ArrayList<>();
                     for (Object candidate : otherStats) {
                        if (((AdvancedStat)candidate).getStatType().getId() == statId) {
                           sameType.add(candidate);
                        }
                     }

                     ArrayList nonPrimary = new ArrayList<>();
                     Iterator iterator = sameType.iterator();
                     while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (!((AdvancedStat)candidate).isPrimary()) {
                           nonPrimary.add(candidate);
                        }
                     }

                     // An empty result makes get(0) throw IndexOutOfBoundsException, which the
                     // catch below turns into the "0" default. For example, a current Crit 5 with
                     // no Crit on the other item gives the row Crit 5 vs 0.
                     AdvancedStat match = (AdvancedStat)nonPrimary.get(0);
                     if (match != null) {
                        comparedInteger = match.getValue();
                     } else {
                        comparedInteger = null;
                     }
                  } else {
                     comparedInteger = null;
                  }

                  // A found value of 2 becomes the text "2" for the row.
                  comparedValue = String.valueOf(comparedInteger);
               } catch (IndexOutOfBoundsException ignored) {
                  // no matching stat on the compared item, keep "0"
               }

               int modifier = stat.getStatType().getModifier();
               entries[0] = new ComparedStatItem(name, value, comparedValue, modifier);
               itemAdapter.add(entries);
               if (remaining == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               // Removes every stat with this type id from remaining, primary or not, so the final
               // pass does not show it a second time as a 0-vs-value row.
               Collection filtered = new ArrayList<>();
               Iterator iterator = remaining.iterator();
               while (iterator.hasNext()) {
                  Object candidate = iterator.next();
                  if (((AdvancedStat)candidate).getStatType().getId() != stat.getStatType().getId()) {
                     filtered.add(candidate);
                  }
               }

               // remaining is rebuilt as a new set after each matched stat, so this code never
               // modifies the set returned by compareItem.getItemStats().
               remaining = CollectionsKt.toSet(filtered);
            }
         }

         if (remaining == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         // Stats left in remaining share no type id with a non-primary stat of the current item;
         // each non-primary one becomes a row with current value "0". Example: current {Crit 5},
         // compared {Crit 2, Haste 4} with different type ids gives Crit 5 vs 2, then Haste 0 vs
         // 4.
         for (AdvancedStat stat : (Set<AdvancedStat>)remaining) {
            if (!stat.isPrimary()) {
               ItemAdapter itemAdapter = this.statItems;
               IItem[] entries = new IItem[1];
               String name = stat.getName();
               String value = String.valueOf(stat.getValue());
               int modifier = stat.getStatType().getModifier();
               entries[0] = new ComparedStatItem(name, "0", value, modifier);
               itemAdapter.add(entries);
            }
         }
      } else {
         // Compare with a null second item: each non-primary stat of this.item is shown against
         // "0", so the rows use the comparison row type even with nothing to compare against.
         InventoryItem current = this.item;
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         Set<AdvancedStat> stats = current.getItemStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         for (AdvancedStat stat : stats) {
            if (!stat.isPrimary()) {
               ItemAdapter itemAdapter = this.statItems;
               IItem[] entries = new IItem[1];
               String name = stat.getName();
               String value = String.valueOf(stat.getValue());
               int modifier = stat.getStatType().getModifier();
               entries[0] = new ComparedStatItem(name, value, "0", modifier);
               itemAdapter.add(entries);
            }
         }
      }

   }

   /**
    * Adds at most one strength row, picking its type from the array. One element: a BonusStatItem
    * from this.item when strength is positive. Two elements, non-null second: a ComparedStatItem
    * unless both strengths are 0 or less. Two elements, null second: a ComparedStatItem against
    * "0" when this.item's strength is positive. Every basic stat row gets -1 as its last argument.
    * An empty array throws at the items[1] check.
    */
   public final void addStrengthStats(InventoryItem[] items) {
      if (items.length == 1) {
         InventoryItem current = this.item;
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         if (stats.getStrength() > 0) {
            ItemAdapter itemAdapter = this.statItems;
            IItem[] entries = new IItem[1];
            String label = this.getContext().getString(R.string.strength);
            Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.strength)");
            current = this.item;
            if (current == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            stats = current.getBonusBasicStats();
            if (stats == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            String value = String.valueOf(stats.getStrength());
            entries[0] = new BonusStatItem(label, value, -1);
            itemAdapter.add(entries);
         }
      } else if (items[1] != null) {
         // Here the current side is items[0], which setCompareItemBonusStats fills with this.item;
         // a null item or null bonus stats on either side throws NullPointerException.
         InventoryItem current = items[0];
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         // The row is skipped only when neither item has positive strength: current 0 and compared
         // 5 still gives the row "0" vs "5", while 0 and 0 adds nothing.
         if (stats.getStrength() <= 0) {
            InventoryItem compareItem = items[1];
            if (compareItem == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            ItemBonusBasicStats compareStats = compareItem.getBonusBasicStats();
            if (compareStats == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            if (compareStats.getStrength() <= 0) {
               return;
            }
         }

         ItemAdapter itemAdapter = this.statItems;
         IItem[] entries = new IItem[1];
         String label = this.getContext().getString(R.string.strength);
         Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.strength)");
         current = items[0];
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         String value = String.valueOf(stats.getStrength());
         InventoryItem compareItem = items[1];
         if (compareItem == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats compareStats = compareItem.getBonusBasicStats();
         if (compareStats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         String comparedValue = String.valueOf(compareStats.getStrength());
         // Current value first and compared value second, the same argument order ComparedStatItem
         // gets in addAdditionalStats.
         entries[0] = new ComparedStatItem(label, value, comparedValue, -1);
         itemAdapter.add(entries);
      } else {
         // Null second item: the row appears only for positive strength and is compared against
         // the literal "0".
         InventoryItem current = this.item;
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         if (stats.getStrength() > 0) {
            ItemAdapter itemAdapter = this.statItems;
            IItem[] entries = new IItem[1];
            String label = this.getContext().getString(R.string.strength);
            Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.strength)");
            current = this.item;
            if (current == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            stats = current.getBonusBasicStats();
            if (stats == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            String value = String.valueOf(stats.getStrength());
            entries[0] = new ComparedStatItem(label, value, "0", -1);
            itemAdapter.add(entries);
         }
      }

   }

   /**
    * Same three branches as addStrengthStats, reading dexterity and the dexterity label: a plain
    * row for one element, a current-vs-compared row unless both values are 0 or less, and a
    * value-vs-"0" row when the second element is null.
    */
   public final void addDexterityStats(InventoryItem[] items) {
      if (items.length == 1) {
         InventoryItem current = this.item;
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         if (stats.getDexterity() > 0) {
            ItemAdapter itemAdapter = this.statItems;
            IItem[] entries = new IItem[1];
            String label = this.getContext().getString(R.string.dexterity);
            Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.dexterity)");
            current = this.item;
            if (current == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            stats = current.getBonusBasicStats();
            if (stats == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            String value = String.valueOf(stats.getDexterity());
            entries[0] = new BonusStatItem(label, value, -1);
            itemAdapter.add(entries);
         }
      } else if (items[1] != null) {
         InventoryItem current = items[0];
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         // Returns without a row only when both items' dexterity is 0 or less.
         if (stats.getDexterity() <= 0) {
            InventoryItem compareItem = items[1];
            if (compareItem == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            ItemBonusBasicStats compareStats = compareItem.getBonusBasicStats();
            if (compareStats == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            if (compareStats.getDexterity() <= 0) {
               return;
            }
         }

         ItemAdapter itemAdapter = this.statItems;
         IItem[] entries = new IItem[1];
         String label = this.getContext().getString(R.string.dexterity);
         Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.dexterity)");
         current = items[0];
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         String value = String.valueOf(stats.getDexterity());
         InventoryItem compareItem = items[1];
         if (compareItem == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats compareStats = compareItem.getBonusBasicStats();
         if (compareStats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         String comparedValue = String.valueOf(compareStats.getDexterity());
         entries[0] = new ComparedStatItem(label, value, comparedValue, -1);
         itemAdapter.add(entries);
      } else {
         InventoryItem current = this.item;
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         if (stats.getDexterity() > 0) {
            ItemAdapter itemAdapter = this.statItems;
            IItem[] entries = new IItem[1];
            String label = this.getContext().getString(R.string.dexterity);
            Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.dexterity)");
            current = this.item;
            if (current == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            stats = current.getBonusBasicStats();
            if (stats == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            String value = String.valueOf(stats.getDexterity());
            entries[0] = new ComparedStatItem(label, value, "0", -1);
            itemAdapter.add(entries);
         }
      }

   }

   /**
    * Same three branches as addStrengthStats, reading intelligence and the intelligence label,
    * with the same > 0 and both-0-or-less tests.
    */
   public final void addIntelligenceStats(InventoryItem[] items) {
      if (items.length == 1) {
         InventoryItem current = this.item;
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         if (stats.getIntelligence() > 0) {
            ItemAdapter itemAdapter = this.statItems;
            IItem[] entries = new IItem[1];
            String label = this.getContext().getString(R.string.intelligence);
            Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.intelligence)");
            current = this.item;
            if (current == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            stats = current.getBonusBasicStats();
            if (stats == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            String value = String.valueOf(stats.getIntelligence());
            entries[0] = new BonusStatItem(label, value, -1);
            itemAdapter.add(entries);
         }
      } else if (items[1] != null) {
         InventoryItem current = items[0];
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         // Returns without a row only when both items' intelligence is 0 or less.
         if (stats.getIntelligence() <= 0) {
            InventoryItem compareItem = items[1];
            if (compareItem == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            ItemBonusBasicStats compareStats = compareItem.getBonusBasicStats();
            if (compareStats == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            if (compareStats.getIntelligence() <= 0) {
               return;
            }
         }

         ItemAdapter itemAdapter = this.statItems;
         IItem[] entries = new IItem[1];
         String label = this.getContext().getString(R.string.intelligence);
         Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.intelligence)");
         current = items[0];
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         String value = String.valueOf(stats.getIntelligence());
         InventoryItem compareItem = items[1];
         if (compareItem == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats compareStats = compareItem.getBonusBasicStats();
         if (compareStats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         String comparedValue = String.valueOf(compareStats.getIntelligence());
         entries[0] = new ComparedStatItem(label, value, comparedValue, -1);
         itemAdapter.add(entries);
      } else {
         InventoryItem current = this.item;
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         if (stats.getIntelligence() > 0) {
            ItemAdapter itemAdapter = this.statItems;
            IItem[] entries = new IItem[1];
            String label = this.getContext().getString(R.string.intelligence);
            Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.intelligence)");
            current = this.item;
            if (current == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            stats = current.getBonusBasicStats();
            if (stats == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            String value = String.valueOf(stats.getIntelligence());
            entries[0] = new ComparedStatItem(label, value, "0", -1);
            itemAdapter.add(entries);
         }
      }

   }

   /**
    * Same three branches as addStrengthStats, reading exploration and the exploration label, with
    * the same > 0 and both-0-or-less tests.
    */
   public final void addExplorationStats(InventoryItem[] items) {
      if (items.length == 1) {
         InventoryItem current = this.item;
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         if (stats.getExploration() > 0) {
            ItemAdapter itemAdapter = this.statItems;
            IItem[] entries = new IItem[1];
            String label = this.getContext().getString(R.string.exploration);
            Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.exploration)");
            current = this.item;
            if (current == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            stats = current.getBonusBasicStats();
            if (stats == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            String value = String.valueOf(stats.getExploration());
            entries[0] = new BonusStatItem(label, value, -1);
            itemAdapter.add(entries);
         }
      } else if (items[1] != null) {
         InventoryItem current = items[0];
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         // Returns without a row only when both items' exploration is 0 or less.
         if (stats.getExploration() <= 0) {
            InventoryItem compareItem = items[1];
            if (compareItem == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            ItemBonusBasicStats compareStats = compareItem.getBonusBasicStats();
            if (compareStats == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            if (compareStats.getExploration() <= 0) {
               return;
            }
         }

         ItemAdapter itemAdapter = this.statItems;
         IItem[] entries = new IItem[1];
         String label = this.getContext().getString(R.string.exploration);
         Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.exploration)");
         current = items[0];
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         String value = String.valueOf(stats.getExploration());
         InventoryItem compareItem = items[1];
         if (compareItem == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats compareStats = compareItem.getBonusBasicStats();
         if (compareStats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         String comparedValue = String.valueOf(compareStats.getExploration());
         entries[0] = new ComparedStatItem(label, value, comparedValue, -1);
         itemAdapter.add(entries);
      } else {
         InventoryItem current = this.item;
         if (current == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ItemBonusBasicStats stats = current.getBonusBasicStats();
         if (stats == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         if (stats.getExploration() > 0) {
            ItemAdapter itemAdapter = this.statItems;
            IItem[] entries = new IItem[1];
            String label = this.getContext().getString(R.string.exploration);
            Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.exploration)");
            current = this.item;
            if (current == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            stats = current.getBonusBasicStats();
            if (stats == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            String value = String.valueOf(stats.getExploration());
            entries[0] = new ComparedStatItem(label, value, "0", -1);
            itemAdapter.add(entries);
         }
      }

   }

   /**
    * Entry point for a single item: stores it, clears the list, shows the primary stat, then
    * rebuilds the list. The store must come first because the add*Stats helpers read the item
    * field rather than their argument. A null argument fails the parameter check, which throws
    * before anything is changed.
    */
   public final void setItemStatsInsideLayout(InventoryItem item) {
      if (item != null) {
         this.item = item;
         this.statItems.clear();
         this.setItemPrimaryStat(item);
         this.setItemBonusStats(item);
      } else {
         Intrinsics.checkParameterIsNotNull(item, "item");
         throw null;
      }
   }

   /**
    * Rebuilds the display as a comparison between the stored item and compareItem, which may be
    * null; the item field is left unchanged. It needs a prior setItemStatsInsideLayout call,
    * because with item still null setCompareItemPrimaryStat throws NullPointerException.
    */
   public final void setItemToCompare(InventoryItem compareItem) {
      this.statItems.clear();
      this.setCompareItemPrimaryStat(compareItem);
      this.setCompareItemBonusStats(compareItem);
   }

   // Returns (name, (value, modifier type)) of the item's primary stat
   public final Pair<String, Pair<String, ModifierType>> findPrimaryStat(InventoryItem item) {
      Pair<String, Pair<String, ModifierType>> result;
      if (item != null) {
         AdvancedStat primary;
         // Scans the set in iteration order and stops at the first stat flagged primary. A set
         // with none throws NoSuchElementException and a null set ends in NullPointerException, so
         // a null result comes only from a null item.
         Iterable stats = item.getItemStats();
         if (stats != null) {
            Iterator iterator = stats.iterator();

            do {
               if (!iterator.hasNext()) {
                  throw new NoSuchElementException("Collection contains no element matching the predicate.");
               }

               primary = (AdvancedStat)iterator.next();
            } while (!primary.isPrimary());
         } else {
            primary = null;
         }

         if (primary == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         // A value 10 with a PERCENTAGE modifier becomes (name, ("10", PERCENTAGE)); the value is
         // kept as text, which setCompareItemPrimaryStat parses back with Integer.valueOf. A
         // modifier matching neither PERCENTAGE nor FLAT is reported as FLAT.
         int modifier = primary.getStatType().getModifier();
         if (modifier == ModifierType.PERCENTAGE.value) {
            result = new Pair<>(primary.getName(), new Pair<>(String.valueOf(primary.getValue()), ModifierType.PERCENTAGE));
         } else if (modifier == ModifierType.FLAT.value) {
            result = new Pair<>(primary.getName(), new Pair<>(String.valueOf(primary.getValue()), ModifierType.FLAT));
         } else {
            result = new Pair<>(primary.getName(), new Pair<>(String.valueOf(primary.getValue()), ModifierType.FLAT));
         }

         return result;
      } else {
         return null;
      }
   }

   /**
    * Compare counterpart of setItemBonusStats: a section header appears when either item
    * qualifies, and each helper gets the pair {item, compareItem}, which routes it to its
    * comparison branches, or to its value-vs-"0" branches when compareItem is null.
    */
   private final void setCompareItemBonusStats(InventoryItem compareItem) {
      String title;
      if (this.hasAnyStats(this.item) || this.hasAnyStats(compareItem)) {
         ItemAdapter itemAdapter = this.statItems;
         IItem[] entries = new IItem[1];
         title = this.getContext().getString(R.string.primary_stats);
         Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.primary_stats)");
         entries[0] = new BonusStatHeaderItem(title);
         itemAdapter.add(entries);
         this.addStrengthStats(new InventoryItem[]{this.item, compareItem});
         this.addDexterityStats(new InventoryItem[]{this.item, compareItem});
         this.addIntelligenceStats(new InventoryItem[]{this.item, compareItem});
         this.addExplorationStats(new InventoryItem[]{this.item, compareItem});
      }

      if (this.hasMultipleStats(this.item) || this.hasMultipleStats(compareItem)) {
         ItemAdapter itemAdapter = this.statItems;
         IItem[] entries = new IItem[1];
         title = this.getContext().getString(R.string.additional_stats);
         Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.additional_stats)");
         entries[0] = new BonusStatHeaderItem(title);
         itemAdapter.add(entries);
         this.addAdditionalStats(new InventoryItem[]{this.item, compareItem});
      }

      this.adapter.notifyAdapterDataSetChanged();
   }

   /**
    * Returns the view for id, checking the cache first; on a miss it calls findViewById and
    * records the result. A null result is stored too, but get then returns null again, so that id
    * is searched afresh on each call.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   /**
    * Writes the stored item's primary stat name and a value text of the form current(difference).
    * With a compare item the difference is current minus compared, coloured by
    * ImageLoader.getProgressionColor; without one the current value is shown as its own gain in
    * the positive-progression colour. Both items need a primary stat, or findPrimaryStat throws.
    */
   private final void setCompareItemPrimaryStat(InventoryItem compareItem) {
      Pair<String, Pair<String, ModifierType>> currentStat = this.findPrimaryStat(this.item);
      Pair<String, Pair<String, ModifierType>> comparedStat = this.findPrimaryStat(compareItem);
      TextView statName = (TextView)this._$_findCachedViewById(ViewIds.primary_stat_name);
      Intrinsics.checkExpressionValueIsNotNull(statName, "primaryStatName");
      // The name shown comes from the stored item, not from compareItem.
      Pair<String, Pair<String, ModifierType>> nameStat = this.findPrimaryStat(this.item);
      statName.setText(nameStat != null ? (String)nameStat.getFirst() : null);
      TextView statValue;
      int color;
      if (compareItem != null) {
         if (currentStat != null) {
            // Values arrive as text from findPrimaryStat and are parsed back to int here so the
            // difference can be computed.
            Integer currentInteger = Integer.valueOf((String)currentStat.getSecond().getFirst());
            Intrinsics.checkExpressionValueIsNotNull(currentInteger, "Integer.valueOf(inventoryItemStat!!.second.first)");
            int currentValue = currentInteger;
            if (comparedStat != null) {
               Integer comparedInteger = Integer.valueOf(comparedStat.getSecond().getFirst());
               Intrinsics.checkExpressionValueIsNotNull(comparedInteger, "Integer.valueOf(equippedItemStat!!.second.first)");
               // Example: current 12 and compared 8 give difference 4; current 5 and compared 9
               // give -4.
               int difference = currentValue - comparedInteger.intValue();
               String suffix;
               // The suffix follows only the current item's modifier type; the compared item's
               // type is not consulted.
               if (currentStat.getSecond().getSecond() == ModifierType.PERCENTAGE) {
                  suffix = "%";
               } else {
                  suffix = "";
               }

               // The text is built as value and suffix, "(", the signed difference, then ")", so a
               // PERCENTAGE current 12 against 8 reads 12%(+4%).
               SpannableStringBuilder builder = new SpannableStringBuilder().append(currentValue + suffix).append("(");
               Intrinsics.checkExpressionValueIsNotNull(builder, "SpannableStringBuilder()\u2026             .append(\"(\")");
               Context context = this.getContext();
               Intrinsics.checkExpressionValueIsNotNull(context, "context");
               // The colour depends on the signed difference; only the difference part is spanned
               // with it, not the current value or the brackets.
               color = ImageLoader.getProgressionColor(context, difference);
               ForegroundColorSpan span = new ForegroundColorSpan(color);
               // start marks where the difference text begins, so the span set below covers
               // exactly the appended sign, number and suffix.
               int start = builder.length();
               String sign;
               // A plus sign is added only for a difference of 1 or more; a negative difference
               // carries its own minus from the number, and 0 shows as plain 0.
               if (1 <= difference && Integer.MAX_VALUE >= difference) {
                  sign = "+";
               } else {
                  sign = "";
               }

               builder.append(new StringBuilder().append(sign).append(difference).append(suffix).toString());
               builder.setSpan(span, start, builder.length(), 17);
               SpannableStringBuilder text = builder.append(")");
               Intrinsics.checkExpressionValueIsNotNull(text, "SpannableStringBuilder()\u2026             .append(\")\")");
               statValue = (TextView)this._$_findCachedViewById(ViewIds.primary_stat_value);
               Intrinsics.checkExpressionValueIsNotNull(statValue, "primaryStatValue");
               statValue.setText(text);
               return;
            }

            Intrinsics.throwNpe();
            throw null;
         }

         // Reached when the stored item is null while a compare item is given.
         Intrinsics.throwNpe();
         throw null;
      } else if (currentStat != null) {
         // No compare item: a current 12 reads 12(+12) in the positive-progression colour, with
         // the suffix on both numbers for PERCENTAGE.
         String suffix;
         if (currentStat.getSecond().getSecond() == ModifierType.PERCENTAGE) {
            suffix = "%";
         } else {
            suffix = "";
         }

         SpannableStringBuilder builder = new SpannableStringBuilder().append((String)currentStat.getSecond().getFirst() + suffix).append("(");
         Intrinsics.checkExpressionValueIsNotNull(builder, "SpannableStringBuilder()\u2026             .append(\"(\")");
         color = ContextCompat.getColor(this.getContext(), R.color.positive_progression);
         ForegroundColorSpan span = new ForegroundColorSpan(color);
         int start = builder.length();
         // The plus sign here is fixed and is not derived from the sign of the value.
         builder.append("+" + (String)currentStat.getSecond().getFirst() + suffix);
         builder.setSpan(span, start, builder.length(), 17);
         builder = builder.append(")");
         Intrinsics.checkExpressionValueIsNotNull(builder, "SpannableStringBuilder()\u2026             .append(\")\")");
         statValue = (TextView)this._$_findCachedViewById(ViewIds.primary_stat_value);
         Intrinsics.checkExpressionValueIsNotNull(statValue, "primaryStatValue");
         statValue.setText(builder);
      } else {
         // Reached when the stored item is null and no compare item is given.
         Intrinsics.throwNpe();
         throw null;
      }
   }

   /**
    * Each constructor creates the item list and wraps it in a FastAdapter before initView runs,
    * since initView attaches adapter to the RecyclerView.
    */
   public ItemStatsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.statItems = new ItemAdapter<>();
      this.adapter = FastAdapter.with(this.statItems);
      this.initView(context);
   }

   /**
    * Two-argument form used when the view is inflated from XML attributes; same setup order as the
    * three-argument form.
    */
   public ItemStatsLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.statItems = new ItemAdapter<>();
      this.adapter = FastAdapter.with(this.statItems);
      this.initView(context);
   }

   /**
    * Form for creating the view in code; same setup order as the other constructors.
    */
   public ItemStatsLayout(Context context) {
      super(context);
      this.statItems = new ItemAdapter<>();
      this.adapter = FastAdapter.with(this.statItems);
      this.initView(context);
   }
}
