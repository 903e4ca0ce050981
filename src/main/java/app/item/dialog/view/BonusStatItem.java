/*
 * Supplies a FastAdapter row that shows one stat name beside its value. The item holds the name,
 * the value string and a ModifierType code. getViewHolder wraps the shared stat layout, and
 * bindView fills the key and value TextViews, choosing the value format from the code. unbindView
 * empties both so a reused view keeps no old text. No number is parsed: the value string is shown
 * as given.
 */
package app.item.dialog.view;

import app.core.ViewIds;
import app.inventory.item.ModifierType;

import com.mikepenz.fastadapter.IItem;

import android.view.View;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import java.util.List;

/**
 * One stat row with no comparison; the value is shown as it is.
 */
public final class BonusStatItem extends com.mikepenz.fastadapter.items.AbstractItem<BonusStatItem.BonusStatViewHolder> {

    public String statName;
    public String statValue;
    /**
     * Compared against the value fields of ModifierType; a code matching neither PERCENTAGE nor
     * FLAT is accepted and falls to the last branch of bindView.
     */
    public int statType;
    public int type;
    public final int layoutRes;

    public final String getStatName() {
        return this.statName;
    }

    public final String getStatValue() {
        return this.statValue;
    }

    public final int getStatType() {
        return this.statType;
    }

    @Override
    public int getType() {
        return this.type;
    }

    public BonusStatItem(String statName, String statValue, int statType) {
        super();

        this.statName = statName;
        this.statValue = statValue;
        this.statType = statType;
        // It shares dialog_bonus_stats_item with ComparedStatItem but has its own type id.
        this.type = R.id.item_dialog_stat;
        this.layoutRes = R.layout.dialog_bonus_stats_item;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public BonusStatItem.BonusStatViewHolder getViewHolder(View v) {
        return new BonusStatItem.BonusStatViewHolder(v);
    }

    public static final class BonusStatViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {

        public BonusStatViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(IItem item, List payloads) {
            // The cast throws ClassCastException if the adapter binds this holder with an item of
            // any class other than BonusStatItem.
            BonusStatItem statItem = (BonusStatItem) item;

            View view = this.itemView;
            // Each bind looks the views up again with findViewById, so the layout must hold
            // TextViews with the key and value ids.
            TextView keyView = (TextView) view.findViewById(ViewIds.key);
            keyView.setText(statItem.getStatName());
            int statType = statItem.getStatType();
            // PERCENTAGE adds '%', so "15" shows as "15%". FLAT and any other type show the raw
            // string.
            if (statType == ModifierType.PERCENTAGE.value) {
                TextView valueView = (TextView) this.itemView.findViewById(ViewIds.value);
                // StringBuilder turns a null value into the text "null", so here a null statValue
                // shows as "null%", while the other branches show empty text.
                valueView.setText(new StringBuilder().append(statItem.getStatValue()).append('%').toString());
            } else if (statType == ModifierType.FLAT.value) {
                TextView valueView = (TextView) this.itemView.findViewById(ViewIds.value);
                valueView.setText(statItem.getStatValue());
            } else {
                TextView valueView = (TextView) this.itemView.findViewById(ViewIds.value);
                valueView.setText(statItem.getStatValue());
            }
        }

        /**
         * Clears both texts written by bind.
         */
        @Override
        public void unbindView(IItem item) {
            View view = this.itemView;
            TextView keyView = (TextView) view.findViewById(ViewIds.key);
            keyView.setText(null);
            TextView valueView = (TextView) this.itemView.findViewById(ViewIds.value);
            valueView.setText(null);
        }
    }
}
