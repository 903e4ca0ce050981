/*
 * Supplies three pager pages for an opponent: their items with HP, then defensive stats, then
 * offensive stats. getItem builds the fragments on demand from lists handed in at construction.
 * getItemPosition makes the pager rebuild every page whenever the data set is reported changed.
 */
package app.pvp.stats;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.inventory.item.AdvancedStat;
import app.inventory.item.BaseStatKind;
import app.inventory.item.InventoryItem;
import app.model.user.User;

import com.ixritro.craftandfight.pvpactivity.presentation.opponentfragment.adapterview.AdvancedStatsFragment;
import com.ixritro.craftandfight.pvpactivity.presentation.opponentfragment.adapterview.InventoryItemsFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OpponentPagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Fixed at 3 in the constructor, matching the three cases in getPageTitle and getItem.
   */
  private final int pageCount;
  private final User user;
  private final List<InventoryItem> userItems;
  private final List<AdvancedStat> defStats;
  private final List<AdvancedStat> offStats;

  public OpponentPagerAdapter(final FragmentManager fragmentManager, final User user,
                              final List<InventoryItem> userItems, final List<AdvancedStat> defStats,
                              final List<AdvancedStat> offStats) {
    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the other pages stay in
    // the started state.
    super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    if (fragmentManager == null) {
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      throw null;
    } else if (user == null) {
      Intrinsics.checkParameterIsNotNull(user, "user");
      throw null;
    } else if (userItems == null) {
      Intrinsics.checkParameterIsNotNull(userItems, "userItems");
      throw null;
    } else if (defStats == null) {
      Intrinsics.checkParameterIsNotNull(defStats, "defStats");
      throw null;
    } else if (offStats == null) {
      Intrinsics.checkParameterIsNotNull(offStats, "offStats");
      throw null;
    } else {
      this.user = user;
      this.userItems = userItems;
      this.defStats = defStats;
      this.offStats = offStats;
      this.pageCount = 3;
    }
  }

  public int getCount() {
    return this.pageCount;
  }

  /**
   * -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every existing page is
   * destroyed and recreated through getItem instead of being kept.
   */
  public int getItemPosition(Object object) {
    if (object == null) {
      Intrinsics.checkParameterIsNotNull(object, "object");
      throw null;
    } else {
      return -2;
    }
  }

  /**
   * Titles are fixed English strings; positions outside 0 to 2 fall back to the first page's
   * title.
   */
  public CharSequence getPageTitle(int position) {
    String title;
    switch(position) {
      case 0:
        title = "opponent";
        break;
      case 1:
        title = "defensive stats";
        break;
      case 2:
        title = "offensive stats";
        break;
      default:
        title = "opponent";
    }

    return (CharSequence)title;
  }

  /**
   * Each call builds a new fragment and hands it its data right away. An out-of-range position
   * gets an inventory fragment that receives no data.
   */
  public Fragment getItem(int position) {
    Fragment fragment;
    switch(position) {
      case 0:
        InventoryItemsFragment inventoryFragment = new InventoryItemsFragment();
        fragment = inventoryFragment;
        // the opponent's HP comes from the defensive HP stat
        List<AdvancedStat> hpStats = new ArrayList<>();
        // Every defensive stat of kind HP is collected, but only the first is used, and get(0)
        // throws IndexOutOfBoundsException if there is none. Example: a defensive list with one HP
        // entry of 120 among other kinds yields a one-entry list, so 120 is passed as HP.
        Iterator<AdvancedStat> iterator = this.defStats.iterator();
        while (iterator.hasNext()) {
          AdvancedStat stat = iterator.next();
          if (stat.getStatType().getStatType() == BaseStatKind.HP.value) {
            hpStats.add(stat);
          }
        }
        inventoryFragment.showInventory(this.user, hpStats.get(0).getValue(), this.userItems);
        break;
      case 1:
        AdvancedStatsFragment defStatsFragment = new AdvancedStatsFragment();
        fragment = defStatsFragment;
        defStatsFragment.showStats(this.defStats);
        break;
      case 2:
        AdvancedStatsFragment offStatsFragment = new AdvancedStatsFragment();
        fragment = offStatsFragment;
        offStatsFragment.showStats(this.offStats);
        break;
      default:
        fragment = new InventoryItemsFragment();
    }

    return fragment;
  }
}
