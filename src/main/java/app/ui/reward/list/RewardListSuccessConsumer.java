/*
 * Success handler for the weekly rewards request: it reads the presenter's current view, hides
 * loading, then shows the rewards, the user's reward and the diamond type.
 */
package app.ui.reward.list;

import app.pvp.model.LeaderBoardWeeklyRewardsResponse;

import io.reactivex.functions.Consumer;

public final class RewardListSuccessConsumer<T> implements Consumer<LeaderBoardWeeklyRewardsResponse> {
  public void accept(LeaderBoardWeeklyRewardsResponse response) {
    RewardListView view = RewardListPresenterImpl.getView(presenter);
    if(view != null) view.hideLoading();
    // The view is read again here, so this null check reflects the presenter's state just before
    // showRewards.
    RewardListView currentView = RewardListPresenterImpl.getView(presenter);
    if(currentView != null) currentView.showRewards(response.getRewards(), response.getUserReward(), response.getDiamondType());
  }

  public RewardListSuccessConsumer(RewardListPresenterImpl presenter) {
    super();
    this.presenter = presenter;
  }

  public final RewardListPresenterImpl presenter;
}
