/*
 * Shows one currency reward row: the currency's default PNG is loaded into an icon, and the amount
 * of that currency gained from the expedition is written beside it. FastAdapter reads the item's
 * view type and layout and creates a CurrencyAmountViewHolder from the inflated view. It then
 * calls bindView to fill that view and unbindView to empty it before the view is reused. A missing
 * reward is shown as 0 rather than rejected.
 */
package app.exploration.item;

import app.core.ViewIds;
import app.logout.ImageLoader;
import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;

import com.mikepenz.fastadapter.IItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * RecyclerView item for a currency icon and how much of this currency the user will gain from this expedition.
 *
 * @property expeditionReward  reward for the current exploration, may be null
 * @property currencyType    instance of ShopItemInfo for icon representation
 */
public final
class CurrencyAmountItem
extends com.mikepenz.fastadapter.items.AbstractItem<CurrencyAmountItem.CurrencyAmountViewHolder> {

    /**
     * May be null; bindView then falls back to an amount of 0 instead of failing.
     */
    public final CurrencyPurchase expeditionReward;
    public final ShopItemInfo currencyType;

    /**
     * Returned from getType so that FastAdapter groups this item with others that inflate the same
     * layoutRes.
     */
    public final int viewType = R.id.exploration_reward_item;
    public final int layoutRes = R.layout.item_exploration_reward_item;


    /**
     * Only currencyType is checked for null. The Kotlin check throws with the parameter name, and
     * throw null only keeps the branch from falling through.
     */
    public CurrencyAmountItem(final CurrencyPurchase expeditionReward, ShopItemInfo currencyType) {
        super();

        this.expeditionReward = expeditionReward;

        if (currencyType == null) {
            Intrinsics.checkParameterIsNotNull(currencyType, "currencyType");
            throw null;
        }

        this.currencyType = currencyType;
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
     * Called by FastAdapter with the view inflated from layoutRes. The holder keeps no state of
     * its own, so all data arrives through bindView.
     */
    @Override
    public CurrencyAmountViewHolder getViewHolder(View v) {

        if (v == null) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            throw null;
        }

        return new CurrencyAmountViewHolder(v);
    }


    /**
     * ViewHolder managing the UI interaction logic.
     */
    public final static
    class CurrencyAmountViewHolder
    extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {

        public CurrencyAmountViewHolder(View v) {
            super(v);

            if (v == null) {
                Intrinsics.checkParameterIsNotNull(v, "itemView");
                throw null;
            }
        }


        @Override
        public void bindView(IItem item, List payloads) {

            CurrencyAmountItem cItem = (CurrencyAmountItem)item;

            if (cItem == null) {
                Intrinsics.checkParameterIsNotNull(cItem, "item");
                throw null;
            }

            if (payloads == null) {
                Intrinsics.checkParameterIsNotNull(payloads, "payloads");
                throw null;
            }

            // Defaults to 0, so a null reward shows "0". A reward whose amount is 250 shows "250".
            int amount = 0;
            if (cItem.expeditionReward != null) {
                amount = cItem.expeditionReward.getAmount();
            }


            View v = itemView;
            Intrinsics.checkExpressionValueIsNotNull(v, "itemView");

            ImageView icon = v.findViewById(ViewIds.currency_icon);
            Intrinsics.checkExpressionValueIsNotNull(icon, "itemView.icon");
            // The image is fetched by ImageLoader. unbindView clears the drawable so a recycled
            // row never keeps the previous currency's icon.
            ImageLoader.load(cItem.currencyType.getDefaultImagePng(), icon);

            TextView amountView = v.findViewById(ViewIds.currency_amount);
            Intrinsics.checkExpressionValueIsNotNull(amountView, "itemView.amount");
            amountView.setText(String.valueOf(amount));
        }


        /**
         * Empties the icon and the amount text so the view carries nothing from this item when
         * another item is bound to it.
         */
        @Override
        public void unbindView(IItem item) {

            if ((CurrencyAmountItem)item == null) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                throw null;
            }

            View v = itemView;
            Intrinsics.checkExpressionValueIsNotNull(v, "itemView");

            ImageView icon = v.findViewById(ViewIds.currency_icon);
            icon.setImageDrawable(null);

            TextView amountView = v.findViewById(ViewIds.currency_amount);
            Intrinsics.checkExpressionValueIsNotNull(amountView, "itemView.amount");
            amountView.setText(null);
        }
    }
}
