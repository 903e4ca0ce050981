/*
 * A FastAdapter list item for one currency in the bar, pairing a currency type with an amount that
 * may be null. FastAdapter uses getType as the view type and inflates getLayoutRes. The nested
 * view holder then fills the icon and amount on bind and clears them on unbind.
 */
package app.obtetia.item;

import com.mikepenz.fastadapter.IItem;

import app.core.ViewIds;
import app.logout.ImageLoader;
import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CurrencyItem extends com.mikepenz.fastadapter.items.AbstractItem<CurrencyItem.CurrencyItemViewHolder> {

    /**
     * May be null; bindView then shows 0.
     */
    public final CurrencyPurchase amount;
    public final ShopItemInfo currencyType;
    /**
     * A resource id reused as the view type, so all currency items share one type and can recycle
     * each other's rows.
     */
    public final int itemId;
    public final int layoutResId;

    public CurrencyItem(CurrencyPurchase amount, @NotNull ShopItemInfo currencyType) {
        super();
        this.amount = amount;
        this.currencyType = currencyType;
        this.itemId = R.id.currency_bar_item;
        this.layoutResId = R.layout.item_currency_bar;
    }

    @Override
    public int getType() {
        return this.itemId;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutResId;
    }

    @Override
    public CurrencyItem.CurrencyItemViewHolder getViewHolder(@NotNull View v) {
        return new CurrencyItem.CurrencyItemViewHolder(v);
    }

    public static final class CurrencyItemViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {

        public CurrencyItemViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(@NotNull IItem item, @NotNull List payloads) {
            // The cast holds because this holder is only created by CurrencyItem.getViewHolder.
            CurrencyItem currencyItem = (CurrencyItem) item;
            String imagePng = currencyItem.currencyType.getDefaultImagePng();
            ImageView icon = (ImageView) this.itemView.findViewById(ViewIds.currency_icon);
            ImageLoader.loadImage(imagePng, icon);
            TextView amountView = (TextView) this.itemView.findViewById(ViewIds.currency_amount);
            CurrencyPurchase amount = currencyItem.amount;
            // A null amount displays 0. Otherwise getAmount is converted with String.valueOf, so
            // an amount of 250 shows as 250.
            amountView.setText(String.valueOf(amount != null ? amount.getAmount() : 0));
        }

        /**
         * Clearing the icon and the text keeps a recycled row from showing the previous currency
         * before it is bound again.
         */
        @Override
        public void unbindView(@NotNull IItem item) {
            ((ImageView) this.itemView.findViewById(ViewIds.currency_icon)).setImageDrawable(null);
            TextView amountView = (TextView) this.itemView.findViewById(ViewIds.currency_amount);
            amountView.setText(null);
        }
    }
}
