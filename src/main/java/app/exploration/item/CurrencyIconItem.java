package app.exploration.item;

import app.core.ViewIds;
import app.logout.ImageLoader;
import app.model.currency.ShopItemInfo;

import a.f.a.l_2;

import android.view.View;
import android.widget.ImageView;

import com.ixritro.craftandfight.R;

import i.p.c.h_2;

import java.util.List;

/**
 * RecyclerView item for a currency icon.
 *
 * @property currency currency to display as an icon
 */
public final
class CurrencyIconItem
extends a.f.a.r.a_2<CurrencyIconItem.CurrencyIconViewHolder> {

    /**
     * Must be non-null; its default PNG image is what gets shown.
     */
    public final ShopItemInfo currency;

    /**
     * Its own view type and layout, separate from the exploration rows that contain it.
     */
    public final int viewType = R.id.expedition_reward_item;
    public final int layoutRes = R.layout.item_exploration_reward;


    /**
     * A null currency ends in a NullPointerException through throw null.
     */
    public CurrencyIconItem(ShopItemInfo currency) {
        super();

        if (currency == null) {
            h_2.a("currency");
            throw null;
        }

        this.currency = currency;
    }


    @Override
    public int getType() {
        return viewType;
    }

    @Override
    public int a() {
        return layoutRes;
    }


    @Override
    public CurrencyIconViewHolder a(View v) {

        if (v == null) {
            h_2.a("v");
            throw null;
        }

        return new CurrencyIconViewHolder(v);
    }


    /**
     * ViewHolder managing the UI interaction logic.
     */
    public final static
    class CurrencyIconViewHolder
    extends a.f.a.b.b_2 {

        public CurrencyIconViewHolder(View v) {
            super(v);

            if (v == null) {
                h_2.a("itemView");
                throw null;
            }
        }


        /**
         * Loads the currency's default PNG into the icon view through ImageLoader.
         */
        @Override
        public void a(l_2 item, List payloads) {

            CurrencyIconItem currencyIconItem = (CurrencyIconItem)item;

            if (currencyIconItem == null) {
                h_2.a("item");
                throw null;
            }

            if (payloads == null) {
                h_2.a("payloads");
                throw null;
            }

            ShopItemInfo currency = currencyIconItem.currency;


            View v = itemView;
            h_2.a(v, "itemView");

            ImageView icon = v.findViewById(ViewIds.currency_icon);
            h_2.a(icon, "itemView.currency_icon");
            ImageLoader.load(currency.getDefaultImagePng(), icon);
        }


        /**
         * Clears the drawable so a recycled icon never shows the previous currency's image.
         */
        @Override
        public void a(l_2 item) {

            if ((CurrencyIconItem)item == null) {
                h_2.a("item");
                throw null;
            }

            View v = itemView;
            h_2.a(v, "itemView");

            ImageView icon = v.findViewById(ViewIds.currency_icon);
            icon.setImageDrawable(null);
        }
    }
}
