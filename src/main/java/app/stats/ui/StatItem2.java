package app.stats.ui;

import app.core.ViewIds;
import app.inventory.item.ModifierType;

import a.f.a.b;
import a.f.a.l_2;

import android.view.View;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import i.p.c.h_2;

import java.util.List;

/**
 * List row showing one stat name and value. statType decides how the value text is formatted.
 */
public final class StatItem2 extends a.f.a.r.a_2<StatItem2.StatViewHolder> {

    public String statName;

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
     * getType returns this id and a() returns layoutRes, so every StatItem2 uses the same id and
     * layout.
     */
    public final int viewType = R.id.adapter_servers_id;
    public final int layoutRes = R.layout.stat_item2;

    @Override
    public int getType() {
        return this.viewType;
    }

    @Override
    public int a() {
        return this.layoutRes;
    }

    @Override
    public StatItem2.StatViewHolder a(View v) {
        if (v == null) {
            h_2.a("v");
            throw null;
        }
        return new StatItem2.StatViewHolder(v);
    }

    /**
     * Name and value must be non-null. statType is unchecked, and any value other than PERCENTAGE
     * or FLAT shows the raw string.
     */
    public StatItem2(final String statName,
                     final String statValue,
                     final int statType
    ) {
        super();
        if (statName == null) {
            h_2.a("statNameRes");
            throw null;
        }
        if (statValue == null) {
            h_2.a("statValue");
            throw null;
        }
        this.statName = statName;
        this.statValue = statValue;
        this.statType = statType;
    }

    /**
     * Holds no state of its own and looks both text views up on every bind.
     */
    public static final class StatViewHolder extends b.b_2 {

        @Override
        public void a(l_2 item, List payloads) {
            StatItem2 statItem = (StatItem2) item;
            if (statItem == null) {
                h_2.a("item");
                throw null;
            }
            if (payloads == null) {
                h_2.a("payloads");
                throw null;
            }


            View view = this.itemView;
            h_2.a(view, "itemView");
            TextView nameView = (TextView) view.findViewById(ViewIds.stat_name);
            h_2.a(nameView, "itemView.stat_name");
            nameView.setText(statItem.getStatName());

            // With PERCENTAGE a '%' is appended: a value of "12" shows as "12%". FLAT and unknown
            // types show "12" unchanged.
            if (statItem.getStatType() == ModifierType.PERCENTAGE.value) {
                view = this.itemView;
                h_2.a(view, "itemView");
                TextView valueView = (TextView) view.findViewById(ViewIds.stat_value);
                h_2.a(valueView, "itemView.stat_value");
                valueView.setText(new StringBuilder()
                        .append(statItem.getStatValue())
                        .append('%')
                        .toString()
                );
            } else if (statItem.getStatType() == ModifierType.FLAT.value) {
                view = this.itemView;
                h_2.a(view, "itemView");
                TextView valueView = (TextView) view.findViewById(ViewIds.stat_value);
                h_2.a(valueView, "itemView.stat_value");
                valueView.setText(statItem.getStatValue());
            } else {
                view = this.itemView;
                h_2.a(view, "itemView");
                TextView valueView = (TextView) view.findViewById(ViewIds.stat_value);
                h_2.a(valueView, "itemView.stat_value");
                valueView.setText(statItem.getStatValue());
            }
        }

        @Override
        public void a(l_2 item) {
            StatItem2 statItem = (StatItem2) item;
            if (statItem == null) {
                h_2.a("item");
                throw null;
            }

            View view = this.itemView;
            h_2.a(view, "itemView");
            TextView nameView = (TextView) view.findViewById(ViewIds.stat_name);
            h_2.a(nameView, "itemView.stat_name");
            nameView.setText(null);

            view = this.itemView;
            h_2.a(view, "itemView");
            TextView valueView = (TextView) view.findViewById(ViewIds.stat_value);
            h_2.a(valueView, "itemView.stat_value");
            valueView.setText(null);
        }

        /**
         * super(itemView) runs before the null check, so the check only guards what follows.
         */
        public StatViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                h_2.a("itemView");
                throw null;
            }
        }
    }
}
