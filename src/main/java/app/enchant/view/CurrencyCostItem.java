/*
 * A FastAdapter list row for one currency cost. The item holds the amount, cost, icon and name,
 * and its ViewHolder writes them into the row's views when bound and clears the amount text and
 * icon background when unbound. The constructor rejects a null icon or name with an exception.
 * bindView reads every value back through the getters, so the holder keeps no state of its own.
 */
package app.enchant.view;

import app.core.ViewIds;
import app.logout.ImageLoader;
import app.ui.spans.SpanBuilder;
import app.ui.spans.SpanFactories;
import app.ui.spans.SpanSpec;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixritro.craftandfight.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CurrencyCostItem extends AbstractItem<CurrencyCostItem.ViewHolder> {
    /**
     * Used only in bindView, where it is compared with amount; it is never shown.
     */
    public int cost;
    public int typeId;

    /**
     * The number printed in the row, coloured when it is above cost.
     */
    public int amount;
    public String image;
    public String name;
    public final int layoutId;

    public CurrencyCostItem(int amount, String currencyImage, String currencyName, int cost) {
        if(currencyImage == null) {
            Intrinsics.checkParameterIsNotNull(currencyImage, "currencyImage");
            throw null;
        }

        if(currencyName == null) {
            Intrinsics.checkParameterIsNotNull(currencyName, "currencyName");
            throw null;
        }

        this.amount = amount;
        this.image = currencyImage;
        this.name = currencyName;
        this.cost = cost;
        // FastAdapter tells row kinds apart by getType, so every currency cost row reports this
        // same id.
        this.typeId = R.id.currency_cost_item;
        // The layout FastAdapter inflates for this row through getLayoutRes.
        this.layoutId = R.layout.currency_item;
    }

    public final int getCost() {
        return this.cost;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int getType() {
        return this.typeId;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        if (v == null) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            throw null;
        }

        // Each inflated row view gets its own holder, and the holder looks up its child views by
        // id on every bind.
        return new ViewHolder(v);
    }



    public static final class ViewHolder extends FastAdapter.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            if(itemView == null) {
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
                throw null;
            }
        }

        @Override
        public void bindView(IItem item,
                      List payloads) {
            // Any other item kind fails this cast with ClassCastException. A null item passes the
            // cast and is rejected just below.
            CurrencyCostItem currencyCostAdapter = (CurrencyCostItem) item;
            if(currencyCostAdapter == null) {
                Intrinsics.checkParameterIsNotNull(currencyCostAdapter, "currencyCostAdapter");
                throw null;
            }

            if (payloads == null) {
                Intrinsics.checkParameterIsNotNull(payloads, "payloads");
                throw null;
            }

            // Only an amount strictly greater than the cost is drawn in the negative progression
            // colour. Amount 12 against cost 10 is coloured, while 10 against 10 is plain text.
            if (currencyCostAdapter.getAmount() > currencyCostAdapter.getCost()) {
                ((TextView) this.itemView.findViewById(ViewIds.currency_amount)).setText(new SpanBuilder()
                        .appendSpans(String.valueOf(currencyCostAdapter.getAmount()),
                                new SpanSpec[]{SpanFactories.colorSpans.foregroundColor(ContextCompat
                                        .getColor(this.itemView.getContext(), R.color.negative_progression))}));
            } else {
                ((TextView) this.itemView.findViewById(ViewIds.currency_amount)).setText(String
                        .valueOf(currencyCostAdapter.getAmount()));
            }

            ((TextView) this.itemView.findViewById(ViewIds.currency_name)).setText(currencyCostAdapter.getName());
            // Loads the icon from the item's image string into the row's image view.
            ImageLoader.load(currencyCostAdapter.getImage(), (ImageView) this.itemView
                    .findViewById(ViewIds.currency_image));
        }

        @Override
        public void unbindView(IItem item) {
            // The cast only serves the null check. Unbinding clears the amount text and the icon
            // background so a recycled row shows no stale amount, and the name is left for the
            // next bind to overwrite.
            CurrencyCostItem currencyCostAdapter = (CurrencyCostItem) item;
            if(currencyCostAdapter == null) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                throw null;
            }
            ((TextView) this.itemView.findViewById(ViewIds.currency_amount)).setText(null);
            ((ImageView) this.itemView.findViewById(ViewIds.currency_image)).setBackground(null);
        }
    }
}
