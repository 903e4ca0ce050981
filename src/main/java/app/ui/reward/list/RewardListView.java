/*
 * Callbacks for showing weekly rewards with the user's reward and diamond type, and for hiding
 * loading.
 */
package app.ui.reward.list;

import app.model.currency.ShopItemInfo;
import app.pvp.model.WeeklyReward;

import java.util.List;

public interface RewardListView {

  void showRewards(List<WeeklyReward> rewards, WeeklyReward userReward, ShopItemInfo diamondType);
  void hideLoading();
}
