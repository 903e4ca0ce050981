/*
 * Supplies a FastAdapter row that shows a heading in the bonus stats list. The item carries the
 * heading text, a fixed type id and the header layout. The adapter asks getViewHolder to wrap an
 * inflated view, then calls bindView to copy the text into bonus_stat_text. It calls unbindView to
 * clear that text before the view is reused for another row.
 */
package app.item.dialog.view;

import app.core.ViewIds;

import com.mikepenz.fastadapter.IItem;

import android.view.View;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import java.util.List;

/**
 * A header row that shows only its name.
 */
public final class BonusStatHeaderItem extends com.mikepenz.fastadapter.items.AbstractItem<BonusStatHeaderItem.BonusStatHeaderViewHolder> {

    /**
     * Public and not final; bindView reads it afresh on each bind, so a change appears only after
     * the row is bound again.
     */
    public String headerName;
    public int type;
    public final int layoutRes;

    public final String getHeaderName() {
        return this.headerName;
    }

    @Override
    public int getType() {
        return this.type;
    }

    public BonusStatHeaderItem(String headerName) {
        super();

        this.headerName = headerName;
        // Its type id and layout differ from those of the stat rows.
        this.type = R.id.item_dialog_header;
        this.layoutRes = R.layout.dialog_bonus_stats_header;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public BonusStatHeaderItem.BonusStatHeaderViewHolder getViewHolder(View v) {
        return new BonusStatHeaderItem.BonusStatHeaderViewHolder(v);
    }

    public static final class BonusStatHeaderViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
        public BonusStatHeaderViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Writes headerName into bonus_stat_text; a null name leaves the text empty.
         */
        @Override
        public void bindView(IItem item, List payloads) {
            // The cast throws ClassCastException if this holder is ever bound with an item of
            // another class.
            BonusStatHeaderItem headerItem = (BonusStatHeaderItem) item;

            View view = this.itemView;
            TextView headerText = (TextView) view.findViewById(ViewIds.bonus_stat_text);
            headerText.setText(headerItem.getHeaderName());
        }

        /**
         * Clears the text set by bind.
         */
        @Override
        public void unbindView(IItem item) {
            View view = this.itemView;
            TextView headerText = (TextView) view.findViewById(ViewIds.bonus_stat_text);
            headerText.setText(null);
        }
    }
}
