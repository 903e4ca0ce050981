/*
 * Shows a single currency as an icon and serves as the child row inside the dungeon and expedition
 * lists. FastAdapter reads the type and layout from the item and builds a CurrencyIconViewHolder
 * for the inflated view. It calls bindView to load the currency's default PNG into the icon and
 * unbindView to clear the icon before the view is reused.
 */
package app.exploration.item;

import app.core.ViewIds;
import app.logout.ImageLoader;
import app.model.currency.ShopItemInfo;

import com.mikepenz.fastadapter.IItem;

import android.view.View;
import android.widget.ImageView;

import com.ixritro.craftandfight.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * RecyclerView item for a currency icon.
 *
 * @property currency currency to display as an icon
 */
public final
class CurrencyIconItem
extends com.mikepenz.fastadapter.items.AbstractItem<CurrencyIconItem.CurrencyIconViewHolder> {

    /**
     * Required; the constructor rejects null, so bindView can read its image without a further
     * check.
     */
    public final ShopItemInfo currency;

    public final int viewType = R.id.expedition_reward_item;
    public final int layoutRes = R.layout.item_exploration_reward;


    public CurrencyIconItem(ShopItemInfo currency) {
        super();

        if (currency == null) {
            Intrinsics.checkParameterIsNotNull(currency, "currency");
            throw null;
        }

        this.currency = currency;
    }


    @Override
    public int getType() {
        return viewType;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }


    /**
     * The holder keeps no state of its own; each bind reads the currency from the item passed in.
     */
    @Override
    public CurrencyIconViewHolder getViewHolder(View v) {

        if (v == null) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            throw null;
        }

        return new CurrencyIconViewHolder(v);
    }


    /**
     * ViewHolder managing the UI interaction logic.
     */
    public final static
    class CurrencyIconViewHolder
    extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {

        public CurrencyIconViewHolder(View v) {
            super(v);

            if (v == null) {
                Intrinsics.checkParameterIsNotNull(v, "itemView");
                throw null;
            }
        }


        /**
         * The cast runs before the null check, so a null item passes the cast and is then reported
         * by the Kotlin check under the name "item".
         */
        @Override
        public void bindView(IItem item, List payloads) {

            CurrencyIconItem currencyIconItem = (CurrencyIconItem)item;

            if (currencyIconItem == null) {
                Intrinsics.checkParameterIsNotNull(currencyIconItem, "item");
                throw null;
            }

            if (payloads == null) {
                Intrinsics.checkParameterIsNotNull(payloads, "payloads");
                throw null;
            }

            ShopItemInfo currency = currencyIconItem.currency;


            View v = itemView;
            Intrinsics.checkExpressionValueIsNotNull(v, "itemView");

            ImageView icon = v.findViewById(ViewIds.currency_icon);
            Intrinsics.checkExpressionValueIsNotNull(icon, "itemView.currency_icon");
            ImageLoader.load(currency.getDefaultImagePng(), icon);
        }


        /**
         * Sets the drawable to null so that a recycled icon view shows nothing until the next bind
         * loads its image.
         */
        @Override
        public void unbindView(IItem item) {

            if ((CurrencyIconItem)item == null) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                throw null;
            }

            View v = itemView;
            Intrinsics.checkExpressionValueIsNotNull(v, "itemView");

            ImageView icon = v.findViewById(ViewIds.currency_icon);
            icon.setImageDrawable(null);
        }
    }
}
