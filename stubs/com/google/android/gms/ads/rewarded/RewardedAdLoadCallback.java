// Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback: a plain local
// stand-in written for this project from its call sites, not the real library.
package com.google.android.gms.ads.rewarded;

/** Told, on the main thread, how RewardedAd.loadAd ended. */
public abstract class RewardedAdLoadCallback {

    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
