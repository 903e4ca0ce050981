/*
 * Shows one dungeon as a row with its title, message, success rate and a nested list of the
 * currencies it can yield. bindView reads the dungeon's data from dungeonType and picks one of two
 * states. A visited dungeon expands the finished panel and shows a fixed text. An open dungeon
 * collapses the panel and shows its success rate, with any bonus in a highlight color. Each
 * DungeonViewHolder owns a child adapter that is cleared and refilled with CurrencyIconItem rows
 * on every bind, and clicks pass through DungeonClickListener to onClickAction; unbindView blanks
 * the texts, collapses the panel and empties the child list.
 */
package app.exploration.item;

import app.core.ViewIds;
import app.dungeon.model.DungeonType;
import app.dungeon.model.SelectedDungeon;
import app.model.currency.ShopItemInfo;

import com.mikepenz.fastadapter.IItem;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.R;
import com.ixritro.expandablelayout.ExpandableLayout;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * RecyclerView item for the exploration of a specific dungeon.
 *
 * @property selectedDungeon selected dungeon, tells whether it was already visited
 * @property dungeonType     type of the exploration, holding currency icons
 * @property progressBonus   possible bonus on the success rate
 * @property onClickAction   action to perform when clicking the item
 */
public final
class DungeonItem
extends com.mikepenz.fastadapter.items.AbstractItem<DungeonItem.DungeonViewHolder> {

    /**
     * Its visited flag decides both the layout state in bindView and whether DungeonClickListener
     * calls onClickAction.
     */
    public final SelectedDungeon dungeon;
    public final DungeonType dungeonType;

    /**
     * Extra success percentage. It is shown only when it is above 0 and the base rate is not 100.
     */
    public final long progressBonus;

    /**
     * The constructor narrows the wildcard parameter type to SelectedDungeon; the action is only
     * ever invoked with this item's dungeon.
     */
    public final kotlin.jvm.functions.Function1<SelectedDungeon, Unit> onClickAction;

    public final int viewType = R.id.expedition_item;
    public final int layoutRes = R.layout.item_exploration;


    /**
     * The three reference arguments are checked for null. progressBonus is a primitive and may
     * take any value; zero or a negative value simply hides the bonus.
     */
    public DungeonItem(SelectedDungeon selectedDungeon, DungeonType dungeonType, long progressBonus,
                       final kotlin.jvm.functions.Function1<? super SelectedDungeon, Unit> onClickAction) {
        super();

        if (selectedDungeon == null) {
            Intrinsics.checkParameterIsNotNull(selectedDungeon, "selectedDungeon");
            throw null;
        }

        if (dungeonType == null) {
            Intrinsics.checkParameterIsNotNull(dungeonType, "dungeonType");
            throw null;
        }
        if (onClickAction == null) {
            Intrinsics.checkParameterIsNotNull(onClickAction, "onClickAction");
            throw null;
        }

        dungeon = selectedDungeon;
        this.dungeonType = dungeonType;

        this.progressBonus = progressBonus;

        this.onClickAction = (kotlin.jvm.functions.Function1<SelectedDungeon, Unit>) onClickAction;
    }


    @Override
    public int getType() {
        return viewType;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }


    @Override
    public DungeonViewHolder getViewHolder(View v) {

        if (v == null) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            throw null;
        }

        return new DungeonViewHolder(v);
    }


    /**
     * ViewHolder managing the UI interaction logic.
     */
    public final static
    class DungeonViewHolder
    extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {

        /**
         * The nested list's state lives in the holder, not the item, so it is created once per
         * view and reused; every bind clears and refills it.
         */
        public final com.mikepenz.fastadapter.adapters.ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> childItems =
                new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        /**
         * Wraps childItems and is attached to the nested RecyclerView on each bind.
         */
        public final com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> childAdapter =
                com.mikepenz.fastadapter.FastAdapter.with(childItems);


        public DungeonViewHolder(View v) {
            super(v);

            if (v == null) {
                Intrinsics.checkParameterIsNotNull(v, "itemView");
                throw null;
            }
        }


        @Override
        public void bindView(IItem item, List payloads) {

            DungeonItem dungeonItem = (DungeonItem)item;

            if (dungeonItem == null) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                throw null;
            }

            if (payloads == null) {
                Intrinsics.checkParameterIsNotNull(payloads, "payloads");
                throw null;
            }

            DungeonType dungeonType = dungeonItem.dungeonType;


            View v = itemView;
            Intrinsics.checkExpressionValueIsNotNull(v, "itemView");

            TextView titleView = v.findViewById(ViewIds.title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.title");
            titleView.setText(dungeonType.getDungeon().getTitle());

            TextView messageView = v.findViewById(ViewIds.message);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "itemView.message");
            messageView.setText(dungeonType.getDungeon().getMessage());

            // Visited dungeons expand the finished panel and replace the rate with a fixed string
            // resource. Open dungeons collapse the panel and show the rate.
            if (dungeonItem.dungeon.isVisited()) {
                ExpandableLayout expandableLayout = v.findViewById(ViewIds.finished_exploration_expandale_layout);
                expandableLayout.expand(true);

                TextView successRateView = v.findViewById(ViewIds.success_rate);
                successRateView.setText(R.string.dungeon_visited);
            }
            else {
                ExpandableLayout expandableLayout = v.findViewById(ViewIds.finished_exploration_expandale_layout);
                expandableLayout.collapse();

                TextView successRateView = v.findViewById(ViewIds.success_rate);
                Intrinsics.checkExpressionValueIsNotNull(successRateView, "itemView.success_rate");

                CharSequence successRateText;

                long progressBonus = dungeonItem.progressBonus;
                // add bonus information if present and the success rate is not already 100%
                if (progressBonus > 0 && dungeonType.getDungeon().getSuccessRate() != 100) {
                    // With a rate of 80 and a bonus of 5, the text becomes "80%(+5%)". At this
                    // point the builder holds "80%(", so the span starts at index 4.
                    SpannableStringBuilder successRateBuilder = new SpannableStringBuilder()
                            .append(dungeonType.getDungeon().getSuccessRate() + "%")
                            .append("(");
                    Intrinsics.checkExpressionValueIsNotNull(successRateBuilder, "SpannableStringBuilder()\u2026             .append(\"(\")");

                    ForegroundColorSpan bonusColorSpan = new ForegroundColorSpan(
                            ContextCompat.getColor(v.getContext(), R.color.positive_progression));
                    // Taken before the bonus is appended, so the color covers only "+5%" and
                    // neither parenthesis.
                    int bonusStartIndex = successRateBuilder.length();
                    successRateBuilder.append("+" + progressBonus + "%");
                    // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start would take the
                    // color but text added at the end does not, so the closing parenthesis
                    // appended next stays uncolored.
                    successRateBuilder.setSpan(bonusColorSpan, bonusStartIndex,
                            successRateBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    successRateText = successRateBuilder.append(")");

                    Intrinsics.checkExpressionValueIsNotNull(successRateText, "SpannableStringBuilder()\u2026             .append(\")\")");
                }
                else {
                    // Plain text such as "100%". A full rate gets no bonus suffix even when
                    // progressBonus is positive.
                    successRateText = dungeonType.getDungeon().getSuccessRate() + "%";
                }

                successRateView.setText(successRateText);
            }

            RecyclerView currencyIconList = v.findViewById(ViewIds.list);
            Intrinsics.checkExpressionValueIsNotNull(currencyIconList, "itemView.list");
            // Set on every bind. The adapter belongs to this holder, so rebinding the same holder
            // reattaches the same instance.
            currencyIconList.setAdapter(childAdapter);

            // Clearing first stops icons from a dungeon previously bound to this recycled holder
            // from piling up.
            childItems.clear();
            for (ShopItemInfo curr : dungeonType.getDungeon().getChildren())
                childItems.add(new IItem[] {new CurrencyIconItem(curr)});

            // A single full refresh after the loop instead of one update per added item.
            childAdapter.notifyAdapterDataSetChanged();

            // A new listener on each bind ties the click to the item currently shown; the listener
            // itself skips visited dungeons.
            itemView.setOnClickListener(new DungeonClickListener(dungeonItem));
        }


        /**
         * Blanks the texts, collapses the panel and empties the child list so nothing from this
         * dungeon remains when the view is reused.
         */
        @Override
        public void unbindView(IItem item) {

            if ((DungeonItem)item == null) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                throw null;
            }

            View v = itemView;
            Intrinsics.checkExpressionValueIsNotNull(v, "itemView");

            TextView titleView = v.findViewById(ViewIds.title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.title");
            titleView.setText(null);

            TextView messageView = v.findViewById(ViewIds.message);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "itemView.message");
            messageView.setText(null);

            TextView successRateView = v.findViewById(ViewIds.success_rate);
            Intrinsics.checkExpressionValueIsNotNull(successRateView, "itemView.success_rate");
            successRateView.setText(null);

            TextView durationView = v.findViewById(ViewIds.duration);
            Intrinsics.checkExpressionValueIsNotNull(durationView, "itemView.duration");
            durationView.setText(null);

            ExpandableLayout expandableLayout = v.findViewById(ViewIds.finished_exploration_expandale_layout);
            expandableLayout.collapse();

            // The nested RecyclerView keeps childAdapter attached; only the adapter's items are
            // removed here.
            childItems.clear();
        }
    }
}
