/*
 * Handles the life of a shown rewarded ad for RalteRenFragment. Earning the reward tracks it and
 * asks the presenter to collect diamonds, and opening the ad shows progress. Closing the ad, or
 * failing to show it, tracks the event and refreshes the view.
 */
package app.ralteren.presentation;

import com.ixritro.craftandfight.shop.presentation.ralteren.presentation.RalteRenFragment;

public final class RalteRenRewardCallback extends com.google.android.gms.ads.rewarded.RewardedAdCallback {

    public final RalteRenFragment fragment;

    public RalteRenRewardCallback(RalteRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem reward) {
        // A null reward is rejected before anything is tracked or collected.
        if(reward == null) throw new NullPointerException("reward");

        fragment.getAnalytics().trackEarnRewardForAd();
        // collectDiamonds does not refresh the view itself; the close and show-failure callbacks
        // do the refreshing.
        fragment.getPresenter().collectDiamonds();
    }

    @Override
    public void onRewardedAdOpened() {
        super.onRewardedAdOpened();
        RalteRenFragment.showProgress(fragment);
    }

    @Override
    public void onRewardedAdClosed() {
        fragment.getAnalytics().trackRewardAdClosed();
        fragment.getPresenter().refreshView();
    }

    @Override
    public void onRewardedAdFailedToShow(int errorCode) {
        fragment.getAnalytics().trackRewardAdFailedToShow();
        fragment.getPresenter().refreshView();
    }
}
