/*
 * Builds one list row that compares a stat of an inventory item with the same stat of the equipped
 * item. The row keeps both values as integer text. bindView writes the stat name and picks a
 * percent or empty suffix from the stat type. bindStatDiff then renders the inventory value
 * followed by a coloured, bracketed difference. unbindView blanks both text views for recycling.
 */
package app.item.dialog.view;

import app.core.ViewIds;
import app.inventory.item.ModifierType;
import app.ui.spans.SpanBuilder;
import app.ui.spans.SpanFactories;
import app.ui.spans.SpanSpec;
import app.logout.ImageLoader;

import com.mikepenz.fastadapter.IItem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixritro.craftandfight.R;

import java.util.List;

public final class ComparedStatItem extends com.mikepenz.fastadapter.items.AbstractItem<ComparedStatItem.ComparedStatViewHolder> {

    public String statName;
    /**
     * Both values are parsed with Integer.valueOf during binding, so each must be decimal integer
     * text; otherwise a NumberFormatException is thrown.
     */
    public String inventoryValue;
    public String equippedValue;
    /**
     * Compared with ModifierType.PERCENTAGE.value to decide whether a percent sign follows each
     * number.
     */
    public int statType;
    public int type;
    public final int layoutRes;

    public ComparedStatItem(String statName, String inventoryStatValue, String equippedStatValue, int statType) {
        super();

        this.statName = statName;
        this.inventoryValue = inventoryStatValue;
        this.equippedValue = equippedStatValue;
        this.statType = statType;
        this.type = R.id.item_compare_dialog_stat;
        this.layoutRes = R.layout.dialog_bonus_stats_item;
    }

    public final String getEquippedValue() {
        return this.equippedValue;
    }

    public final String getInventoryValue() {
        return this.inventoryValue;
    }

    public final String getStatName() {
        return this.statName;
    }

    public final int getStatType() {
        return this.statType;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public ComparedStatItem.ComparedStatViewHolder getViewHolder(View v) {
        return new ComparedStatItem.ComparedStatViewHolder(v);
    }

    public static final class ComparedStatViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
        public ComparedStatViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(IItem item, List payloads) {
            ComparedStatItem statItem = (ComparedStatItem) item;

            View view = this.itemView;
            TextView keyView = (TextView) view.findViewById(ViewIds.key);
            keyView.setText(statItem.getStatName());
            // Percentage stats get a % after both the value and the difference; other stats get no
            // suffix.
            if (statItem.getStatType() == ModifierType.PERCENTAGE.value) {
                bindStatDiff(statItem, "%");
            } else {
                bindStatDiff(statItem, "");
            }
        }

        @Override
        public void unbindView(IItem item) {
            View view = this.itemView;
            TextView keyView = (TextView) view.findViewById(ViewIds.key);
            keyView.setText(null);
            TextView valueView = (TextView) this.itemView.findViewById(ViewIds.value);
            valueView.setText(null);
        }

        /**
         * Output has the form value (difference), and only the difference span is coloured.
         */
        public final void bindStatDiff(ComparedStatItem statItem, String suffix) {

            Integer equippedValue = Integer.valueOf(statItem.getEquippedValue());

            // Not compared against equipped, simply show value (will be coloured differently)
            if (equippedValue != null && equippedValue.intValue() == 0) {
                // An equipped value of 0 counts as nothing to compare against. The difference is
                // the inventory value itself, prefixed with + and coloured with
                // positive_progression, so inventory 5 on a percentage stat gives 5% (+5%).
                View view = this.itemView;
                TextView valueView = (TextView) view.findViewById(ViewIds.value);
                SpanBuilder spanBuilder = new SpanBuilder().append(statItem.getInventoryValue() + suffix + " (");
                String difference = "+" + statItem.getInventoryValue() + suffix;
                SpanSpec[] spans = new SpanSpec[1];
                SpanFactories.ColorSpanFactory spanFactory = SpanFactories.colorSpans;
                spans[0] = spanFactory.foregroundColor(ContextCompat.getColor(
                        this.itemView.getContext(),
                        R.color.positive_progression));
                valueView.setText(spanBuilder.appendSpans(difference, spans).append(")"));
            } else {
                int newInventoryItemValue = Integer.valueOf(statItem.getInventoryValue());
                Integer equippedItemValue = Integer.valueOf(statItem.getEquippedValue());

                // Otherwise the difference is inventory minus equipped: 15 against 12 gives 3, and
                // 12 against 15 gives -3.
                int valueDifference = newInventoryItemValue - equippedItemValue.intValue();
                View view = this.itemView;
                TextView valueView = (TextView) view.findViewById(ViewIds.value);
                SpanBuilder spanBuilder = new SpanBuilder().append(statItem.getInventoryValue() + suffix + " (");
                // Only differences of 1 or more get a + prefix. A negative difference already
                // carries its minus sign, and 0 shows as (0), so 12 against 15 reads 12 (-3).
                String difference = new StringBuilder()
                        .append(1 > valueDifference || Integer.MAX_VALUE < valueDifference ? "" : "+")
                        .append(valueDifference).append(suffix).toString();
                SpanSpec[] spans = new SpanSpec[1];
                SpanFactories.ColorSpanFactory spanFactory = SpanFactories.colorSpans;
                Context context = this.itemView.getContext();
                // The colour of the difference comes from ImageLoader.getProgressionColor, which
                // receives the signed difference.
                spans[0] = spanFactory.foregroundColor(ImageLoader.getProgressionColor(context, valueDifference));
                valueView.setText(spanBuilder.appendSpans(difference, spans).append(")"));
            }


        }
    }
}
