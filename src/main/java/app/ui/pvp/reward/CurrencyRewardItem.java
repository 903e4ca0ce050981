/*
 * FastAdapter list item that shows one weekly reward as a currency icon next to its amount. The
 * item holds the reward and its currency type. The nested view holder reads both on bind: it loads
 * the currency's default PNG through ImageLoader and writes the reward amount as text. On unbind
 * it blanks the image and the text, so a recycled row shows no stale data.
 */
package app.ui.pvp.reward;

import app.core.ViewIds;
import app.logout.ImageLoader;
import app.model.currency.ShopItemInfo;
import app.pvp.model.WeeklyReward;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class CurrencyRewardItem extends AbstractItem<CurrencyRewardItem.CurrencyRewardViewHolder> {

  @NotNull public final WeeklyReward reward;
  @NotNull public final ShopItemInfo currencyType;

  public CurrencyRewardItem(@NotNull WeeklyReward reward, @NotNull ShopItemInfo currencyType) {
    super();
    this.reward = reward;
    this.currencyType = currencyType;
  }

  /**
   * This type id is what FastAdapter uses to tell this item kind apart from others, such as
   * PvpRewardItem, when it creates and recycles view holders.
   */
  @Override public int getType() {
    return R.id.reward_item_id;
  }

  @Override public int getLayoutRes() {
    return R.layout.item_reward_element;
  }

  @NotNull @Override public CurrencyRewardViewHolder getViewHolder(@NotNull View v) {
    return new CurrencyRewardViewHolder(v);
  }

  @SuppressLint("SetTextI18n")
  public static final class CurrencyRewardViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {

    public CurrencyRewardViewHolder(@NotNull View itemView) {
      super(itemView);
    }

    @Override
    public void bindView(@NotNull IItem listItem, @NotNull List payloads) {
      // The cast relies on FastAdapter only binding this holder to items that return this item's
      // type id.
      CurrencyRewardItem item = (CurrencyRewardItem) listItem;
      String imagePath = item.currencyType.getDefaultImagePng();
      ImageLoader.load(imagePath, (ImageView) itemView.findViewById(ViewIds.currency_icon));
      ((TextView) itemView.findViewById(ViewIds.currency_amount)).setText(String.valueOf(item.reward.getAmountOfRewards()));
    }

    @Override
    public void unbindView(@NotNull IItem item) {
      ((ImageView) itemView.findViewById(ViewIds.currency_icon)).setImageDrawable(null);
      ((TextView) itemView.findViewById(ViewIds.currency_amount)).setText(null);
    }
  }
}
