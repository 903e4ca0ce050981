// Stand-in for com.google.android.gms.ads.rewarded.RewardedAdCallback: a plain local stand-in
// written for this project from its call sites, not the real library.
package com.google.android.gms.ads.rewarded;

/** Told, on the main thread, what happens while a RewardedAd is shown. */
public abstract class RewardedAdCallback {

    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
