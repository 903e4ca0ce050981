/*
 * Shows one currency as a FastAdapter list item that holds a pair of shop info and purchase.
 * FastAdapter builds a view holder through getViewHolder, calls bindView to fill the name, amount,
 * both images and the selection highlight from the item, and calls unbindView to blank the text
 * and images before the holder is reused. The item's type and layout resource are fixed in the
 * constructor.
 */
package app.currency.bottombar;

import app.core.ViewIds;
import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;
import app.logout.ImageLoader;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixritro.craftandfight.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class CurrencyBottomBarItem extends AbstractItem<CurrencyBottomBarItem.CurrencyViewHolder> {

    /**
     * The first element supplies the images and the localized name, and the second supplies the
     * amount; bindView allows the second to be null.
     */
    public final Pair<ShopItemInfo, CurrencyPurchase> currency;

    public final Pair<ShopItemInfo, CurrencyPurchase> getCurrency() {
        return this.currency;
    }

    /**
     * A null pair makes the Kotlin intrinsic check throw, so no item can be built without a
     * currency.
     */
    public CurrencyBottomBarItem(@NotNull Pair<ShopItemInfo, CurrencyPurchase> currency) {
        if (currency == null) {
            Intrinsics.checkParameterIsNotNull(currency, "currency");
            throw null;
        }


        this.currency = currency;

        // FastAdapter uses this id as the item's view type, so every currency item shares one view
        // type and its holders can be swapped between items.
        this.type = R.id.currency_bottom_bar_item;

        this.layoutId = R.layout.item_currency_bottom_bar;
    }

    @Override
    public int getType() {
        return this.type;
    }

    public int type;

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    public final int layoutId;

    /**
     * Each holder wraps one inflated item_currency_bottom_bar view and caches no child views, so
     * every bind and unbind searches the tree again with findViewById.
     */
    @Override
    public CurrencyViewHolder getViewHolder(@NotNull View v) {
        if (v == null) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            throw null;
        }


        return new CurrencyViewHolder(v);
    }

    public static final class CurrencyViewHolder extends FastAdapter.ViewHolder {

        @Override
        public void bindView(IItem item, @NotNull List payloads) {
            // The cast comes before the null check: a null item passes the cast and then fails the
            // intrinsic check, while an item of another class fails at the cast itself.
            final CurrencyBottomBarItem currencyItem = (CurrencyBottomBarItem) item;
            if (currencyItem == null) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                throw null;
            }


            if (payloads == null) {
                Intrinsics.checkParameterIsNotNull(payloads, "payloads");
                throw null;
            }


            final Pair<ShopItemInfo, CurrencyPurchase> currency = currencyItem.getCurrency();


            // The filled image and the plain image are both loaded from the same default PNG of
            // the shop info.
            ImageView filledImageView = (ImageView) itemView.findViewById(ViewIds.currency_image_filled);
            Intrinsics.checkExpressionValueIsNotNull(filledImageView, "itemView.currency_image_filled");
            ImageLoader.load(currency.getFirst().getDefaultImagePng(), filledImageView);

            ImageView imageView = (ImageView) itemView.findViewById(ViewIds.currency_image);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.currency_image");
            ImageLoader.load(currency.getFirst().getDefaultImagePng(), imageView);

            TextView currencyNameView = (TextView) itemView.findViewById(ViewIds.currency_name);
            Intrinsics.checkExpressionValueIsNotNull(currencyNameView, "itemView.currency_name");
            currencyNameView.setText(currency.getFirst().getLocalizedName());

            TextView currencyAmountView = (TextView) itemView.findViewById(ViewIds.currency_amount);
            Intrinsics.checkExpressionValueIsNotNull(currencyAmountView, "itemView.currency_amount");
            currencyAmountView.setText(String.valueOf(currency.getSecond() != null ? currency.getSecond().getAmount() : null));

            // Visibility is set on both branches because holders are recycled, and a holder last
            // bound to a selected item would otherwise keep its highlight.
            if (currencyItem.isSelected()) {
                ConstraintLayout selectedLayout = (ConstraintLayout) itemView.findViewById(ViewIds.selected_layout);
                Intrinsics.checkExpressionValueIsNotNull(selectedLayout, "itemView.selected_layout");
                selectedLayout.setVisibility(View.VISIBLE);
            } else {
                ConstraintLayout selectedLayout = (ConstraintLayout) itemView.findViewById(ViewIds.selected_layout);
                Intrinsics.checkExpressionValueIsNotNull(selectedLayout, "itemView.selected_layout");
                selectedLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Clears the text and both images so a recycled holder does not show the previous
         * currency; selected_layout is left alone because bindView sets it on every bind.
         */
        @Override
        public void unbindView(IItem item) {
            final CurrencyBottomBarItem currencyItem = (CurrencyBottomBarItem) item;
            if (currencyItem == null) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                throw null;
            }


            TextView currencyNameView = (TextView) itemView.findViewById(ViewIds.currency_name);
            Intrinsics.checkExpressionValueIsNotNull(currencyNameView, "itemView.currency_name");
            currencyNameView.setText(null);

            TextView currencyAmountView = (TextView) itemView.findViewById(ViewIds.currency_amount);
            Intrinsics.checkExpressionValueIsNotNull(currencyAmountView, "itemView.currency_amount");
            currencyAmountView.setText(null);

            ((ImageView) itemView.findViewById(ViewIds.currency_image)).setImageDrawable(null);
            ((ImageView) itemView.findViewById(ViewIds.currency_image_filled)).setImageDrawable(null);
        }

        /**
         * Java requires the call to super first, so the intrinsic null check only runs after the
         * base constructor has received the view.
         */
        public CurrencyViewHolder(@NotNull View itemView) {
            super(itemView);
            if (itemView == null) {
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
                throw null;
            }


        }
    }
}
