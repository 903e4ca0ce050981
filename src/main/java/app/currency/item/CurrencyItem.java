/*
 * Defines a FastAdapter list row that shows one currency purchase: its amount, its localized name,
 * an optional description and an image. The item holds the purchase and its shop info; FastAdapter
 * asks it for its type and layout and creates a CurrencyViewHolder through getViewHolder. The
 * holder's bindView reads the item and fills the row's views. unbindView clears some of them so a
 * recycled row does not briefly show old data.
 */
package app.currency.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ViewIds;
import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;
import app.logout.ImageLoader;

import com.ixritro.craftandfight.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CurrencyItem extends AbstractItem<CurrencyItem.CurrencyViewHolder> {
    /**
     * Supplies the amount text in bindView.
     */
    public final CurrencyPurchase currency;
    /**
     * Supplies the name, the description and the image path in bindView.
     */
    public final ShopItemInfo currencyType;
    /**
     * FastAdapter uses this as the view type, so every CurrencyItem shares one type and rows can
     * be recycled between them.
     */
    public int viewType;
    public final int layoutRes;

    /**
     * Both arguments must be non-null: the Intrinsics check throws before any field is assigned.
     */
    public CurrencyItem(CurrencyPurchase currency, ShopItemInfo currencyType) {
        super();
        if (currency == null) {
            Intrinsics.checkParameterIsNotNull(currency, "currency");
            throw null;
        }
        if (currencyType == null) {
            Intrinsics.checkParameterIsNotNull(currencyType, "currencyType");
            throw null;
        }
        this.currency = currency;
        this.currencyType = currencyType;
        // Type and layout are fixed per class and do not depend on the data passed in.
        viewType = R.id.currency_item;
        layoutRes = R.layout.currency_item;
    }

    public final CurrencyPurchase getCurrency() {
        return currency;
    }

    public final ShopItemInfo getCurrencyType() {
        return currencyType;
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
    public CurrencyViewHolder getViewHolder(View view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "v");
            throw null;
        }
        return new CurrencyViewHolder(view);
    }

    public static final class CurrencyViewHolder extends FastAdapter.ViewHolder {

        public CurrencyViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "itemView");
                throw null;
            }
        }

        @Override
        public void bindView(IItem groupItem, List payloads) {
            CurrencyItem item = (CurrencyItem) groupItem;
            if (item == null) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                throw null;
            }
            if (payloads == null) {
                Intrinsics.checkParameterIsNotNull(payloads, "payloads");
                throw null;
            }
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView amountView = itemView.findViewById(ViewIds.currency_amount);
            Intrinsics.checkExpressionValueIsNotNull(amountView, "itemView.currency_amount");
            // The amount is shown as plain decimal digits, for example 250 becomes "250", with no
            // grouping or formatting.
            amountView.setText(String.valueOf(item.getCurrency().getAmount()));
            View itemView2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
            TextView view = itemView2.findViewById(ViewIds.currency_name);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.currency_name");
            view.setText(item.getCurrencyType().getLocaleStringName());
            CharSequence description = item.getCurrencyType().getLocaleStringDescription();
            // The inner expression is 0 only when the description is non-null and non-empty. For
            // example, "" has length 0 and gives 1, and null gives 1, so both take the hiding
            // branch.
            if ((description != null && description.length() != 0 ? 0 : 1)
                    == 0) {
                View itemView3 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
                TextView textView2 = itemView3.findViewById(ViewIds.currency_description);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.currency_description");
                // Visibility is set back to VISIBLE on every bind, because a recycled row may have
                // been set to GONE by an earlier item.
                textView2.setVisibility(View.VISIBLE);
                View itemView4 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
                TextView textView3 = itemView4.findViewById(ViewIds.currency_description);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.currency_description");
                textView3.setText(item.getCurrencyType().getLocaleStringDescription());
            } else {
                View itemView5 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView5, "itemView");
                TextView textView4 = itemView5.findViewById(ViewIds.currency_description);
                Intrinsics.checkExpressionValueIsNotNull(textView4, "itemView.currency_description");
                // GONE removes the view from the layout, so a row without a description takes no
                // space for it.
                textView4.setVisibility(View.GONE);
            }
            String imagePng = item.getCurrencyType().getDefaultImagePng();
            View itemView6 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView6, "itemView");
            ImageView imageView = itemView6.findViewById(ViewIds.currency_image);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.currency_image");
            ImageLoader.loadImage(imagePng, imageView);
        }

        @Override
        public void unbindView(IItem groupItem) {
            if ((CurrencyItem) groupItem == null) {
                Intrinsics.checkParameterIsNotNull(groupItem, "item");
                throw null;
            }
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView textView = itemView.findViewById(ViewIds.currency_amount);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.currency_amount");
            textView.setText(null);
            View itemView2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
            ImageView imageView = itemView2.findViewById(ViewIds.currency_image);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.currency_image");
            imageView.setBackground(null);
            View itemView3 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
            TextView textView2 = itemView3.findViewById(ViewIds.currency_description);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.currency_description");
            textView2.setText(null);
        }
    }
}
