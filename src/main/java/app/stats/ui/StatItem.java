/*
 * A FastAdapter list row for one named stat. The constructor stores non-null name and value
 * strings with an int type code, and getViewHolder wraps the inflated row. The holder's bindView
 * writes the name and formats the value by comparing the code with ModifierType values. unbindView
 * blanks both texts, so a recycled row never shows the previous stat. Every item shares one view
 * type and layout, so any StatItem view can be reused for any other.
 */
package app.stats.ui;

import app.core.ViewIds;
import app.inventory.item.ModifierType;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import android.view.View;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * List row showing one stat name and value. statType decides how the value text is formatted.
 */
public final class StatItem extends com.mikepenz.fastadapter.items.AbstractItem<StatItem.StatViewHolder> {

    /**
     * Shown in the stat_name view exactly as given, and never null after construction.
     */
    public String statName;

    /**
     * Raw value text; formatting adds at most a trailing percent sign.
     */
    public String statValue;

    // Compared against ModifierType values to pick the value format
    public int statType;

    public final String getStatName() {
        return this.statName;
    }

    public final int getStatType() {
        return this.statType;
    }

    public final String getStatValue() {
        return this.statValue;
    }

    /**
     * getType and getLayoutRes return these two, so every StatItem uses the same id and
     * layout.
     */
    public final int viewType = R.id.adapter_servers_id;
    public final int layoutRes = R.layout.stat_item2;

    @Override
    public int getType() {
        return this.viewType;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public StatItem.StatViewHolder getViewHolder(View v) {
        // A null view fails here, before any holder is built.
        if (v == null) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            throw null;
        }
        return new StatItem.StatViewHolder(v);
    }

    /**
     * Name and value must be non-null. statType is unchecked, and any value other than PERCENTAGE
     * or FLAT shows the raw string.
     */
    public StatItem(final String statName,
                     final String statValue,
                     final int statType
    ) {
        super();
        // Both strings are checked before any field is assigned, so a failed check leaves no
        // half-built item.
        if (statName == null) {
            Intrinsics.checkParameterIsNotNull(statName, "statNameRes");
            throw null;
        }
        if (statValue == null) {
            Intrinsics.checkParameterIsNotNull(statValue, "statValue");
            throw null;
        }
        this.statName = statName;
        this.statValue = statValue;
        this.statType = statType;
    }

    /**
     * Holds no state of its own and looks both text views up on every bind.
     */
    public static final class StatViewHolder extends FastAdapter.ViewHolder {

        /**
         * The generic item is cast back to StatItem, so an item of another class fails with
         * ClassCastException before the null checks. payloads is only checked for null and never
         * read, so every bind redraws both texts.
         */
        @Override
        public void bindView(IItem item, List payloads) {
            StatItem statItem = (StatItem) item;
            if (statItem == null) {
                Intrinsics.checkParameterIsNotNull(statItem, "item");
                throw null;
            }
            if (payloads == null) {
                Intrinsics.checkParameterIsNotNull(payloads, "payloads");
                throw null;
            }


            // Both text views are looked up from itemView on every bind rather than cached in the
            // holder.
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextView nameView = (TextView) view.findViewById(ViewIds.stat_name);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "itemView.stat_name");
            nameView.setText(statItem.getStatName());

            // With PERCENTAGE a '%' is appended: a value of "12" shows as "12%". FLAT and unknown
            // types show "12" unchanged.
            if (statItem.getStatType() == ModifierType.PERCENTAGE.value) {
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                TextView valueView = (TextView) view.findViewById(ViewIds.stat_value);
                Intrinsics.checkExpressionValueIsNotNull(valueView, "itemView.stat_value");
                valueView.setText(new StringBuilder()
                        .append(statItem.getStatValue())
                        .append('%')
                        .toString()
                );
            } else if (statItem.getStatType() == ModifierType.FLAT.value) {
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                TextView valueView = (TextView) view.findViewById(ViewIds.stat_value);
                Intrinsics.checkExpressionValueIsNotNull(valueView, "itemView.stat_value");
                valueView.setText(statItem.getStatValue());
            } else {
                // Any type code that is neither PERCENTAGE nor FLAT, such as 7, lands here and
                // shows the value exactly as FLAT does.
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                TextView valueView = (TextView) view.findViewById(ViewIds.stat_value);
                Intrinsics.checkExpressionValueIsNotNull(valueView, "itemView.stat_value");
                valueView.setText(statItem.getStatValue());
            }
        }

        /**
         * Clears rather than restores; the next bindView sets both views again before the row is
         * shown.
         */
        @Override
        public void unbindView(IItem item) {
            StatItem statItem = (StatItem) item;
            if (statItem == null) {
                Intrinsics.checkParameterIsNotNull(statItem, "item");
                throw null;
            }

            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextView nameView = (TextView) view.findViewById(ViewIds.stat_name);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "itemView.stat_name");
            // Setting null leaves the view empty, so a detached row keeps no stale stat name.
            nameView.setText(null);

            view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextView valueView = (TextView) view.findViewById(ViewIds.stat_value);
            Intrinsics.checkExpressionValueIsNotNull(valueView, "itemView.stat_value");
            valueView.setText(null);
        }

        /**
         * super(itemView) runs before the null check, so the check only guards what follows.
         */
        public StatViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
                throw null;
            }
        }
    }
}
