/*
 * Displays one currency reward inside a quest row. RewardItem pairs a QuestCurrencyReward with the
 * ShopItemInfo found for its type. Its holder loads that currency's default PNG as the icon and
 * shows the reward amount as text. Unbinding clears both views, so a recycled cell keeps neither
 * the old image nor the old amount.
 */
package app.quests.items;

import app.core.ViewIds;
import app.logout.ImageLoader;
import app.model.currency.ShopItemInfo;
import app.quests.model.QuestCurrencyReward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import java.util.List;

public final class RewardItem extends com.mikepenz.fastadapter.items.AbstractItem<RewardItem.RewardViewHolder> {

    public final QuestCurrencyReward reward;
    public final ShopItemInfo currencyType;
    public final int typeId;
    public final int layoutRes;

    /**
     * Neither argument may be null. QuestItem creates a RewardItem only after a matching currency
     * type has been found.
     */
    public RewardItem(QuestCurrencyReward reward, ShopItemInfo currencyType) {
        if(reward == null) throw new NullPointerException("reward");
        if(currencyType == null) throw new NullPointerException("currencyType");

        this.reward = reward;
        this.currencyType = currencyType;
        typeId = R.id.quest_reward_item;
        layoutRes = R.layout.item_reward_element;
    }

    @Override
    public int getType() {
        return typeId;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public RewardViewHolder getViewHolder(View v) {
        return new RewardViewHolder(v);
    }

    public static final class RewardViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<RewardItem> {

        public RewardViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(RewardItem item, List payloads) {
            // The icon comes from the currency type, not from the reward, so all rewards of one
            // type share an image.
            String imagePath = item.currencyType.getDefaultImagePng();
            ImageView icon = itemView.findViewById(ViewIds.currency_icon);
            ImageLoader.load(imagePath, icon);

            TextView amountLabel = itemView.findViewById(ViewIds.currency_amount);
            // The amount is shown as plain decimal text; for example, 150 becomes "150".
            amountLabel.setText(String.valueOf(item.reward.getAmount()));
        }

        @Override
        public void unbindView(RewardItem item) {
            ImageView icon = itemView.findViewById(ViewIds.currency_icon);
            icon.setImageDrawable(null);

            TextView amountLabel = itemView.findViewById(ViewIds.currency_amount);
            amountLabel.setText(null);
        }
    }
}
