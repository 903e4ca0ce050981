package app.exploration.item;

import app.core.ViewIds;
import app.logout.ImageLoader;
import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;

import a.f.a.l_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import i.p.c.h_2;

import java.util.List;

/**
 * RecyclerView item for a currency icon and how much of this currency the user will gain from this expedition.
 *
 * @property expeditionReward  reward for the current exploration, may be null
 * @property currencyType    instance of ShopItemInfo for icon representation
 */
public final
class CurrencyAmountItem
extends a.f.a.r.a_2<CurrencyAmountItem.CurrencyAmountViewHolder> {

    /**
     * May be null; the row then shows an amount of 0.
     */
    public final CurrencyPurchase expeditionReward;
    /**
     * Required; a null value ends in a NullPointerException in the constructor.
     */
    public final ShopItemInfo currencyType;

    public final int viewType = R.id.exploration_reward_item;
    public final int layoutRes = R.layout.item_exploration_reward_item;


    /**
     * The reward is stored unchecked because null is allowed, while currencyType is checked.
     */
    public CurrencyAmountItem(final CurrencyPurchase expeditionReward, ShopItemInfo currencyType) {
        super();

        this.expeditionReward = expeditionReward;

        if (currencyType == null) {
            h_2.a("currencyType");
            throw null;
        }

        this.currencyType = currencyType;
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
    public CurrencyAmountViewHolder a(View v) {

        if (v == null) {
            h_2.a("v");
            throw null;
        }

        return new CurrencyAmountViewHolder(v);
    }


    /**
     * ViewHolder managing the UI interaction logic.
     */
    public final static
    class CurrencyAmountViewHolder
    extends a.f.a.b.b_2 {

        public CurrencyAmountViewHolder(View v) {
            super(v);

            if (v == null) {
                h_2.a("itemView");
                throw null;
            }
        }


        /**
         * Shows the currency icon and the amount gained. The amount falls back to 0 when there is
         * no reward.
         */
        @Override
        public void a(l_2 item, List payloads) {

            CurrencyAmountItem cItem = (CurrencyAmountItem)item;

            if (cItem == null) {
                h_2.a("item");
                throw null;
            }

            if (payloads == null) {
                h_2.a("payloads");
                throw null;
            }

            // The default of 0 covers a null reward, so the text is never empty after bind.
            int amount = 0;
            if (cItem.expeditionReward != null) {
                amount = cItem.expeditionReward.getAmount();
            }


            View v = itemView;
            h_2.a(v, "itemView");

            ImageView icon = v.findViewById(ViewIds.currency_icon);
            h_2.a(icon, "itemView.icon");
            ImageLoader.load(cItem.currencyType.getDefaultImagePng(), icon);

            TextView amountView = v.findViewById(ViewIds.currency_amount);
            h_2.a(amountView, "itemView.amount");
            // The amount is shown as plain decimal digits, for example 25 becomes "25".
            amountView.setText(String.valueOf(amount));
        }


        /**
         * Clears the icon and amount so a recycled row shows nothing of the previous reward.
         */
        @Override
        public void a(l_2 item) {

            if ((CurrencyAmountItem)item == null) {
                h_2.a("item");
                throw null;
            }

            View v = itemView;
            h_2.a(v, "itemView");

            ImageView icon = v.findViewById(ViewIds.currency_icon);
            icon.setImageDrawable(null);

            TextView amountView = v.findViewById(ViewIds.currency_amount);
            h_2.a(amountView, "itemView.amount");
            amountView.setText(null);
        }
    }
}
