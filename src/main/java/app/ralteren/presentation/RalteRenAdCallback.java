/*
 * Reacts to loading a rewarded ad for RalteRenFragment. A failed load is only reported to
 * analytics. A successful load adds the diamonds item to the fragment's list.
 */
package app.ralteren.presentation;

import com.ixritro.craftandfight.shop.presentation.ralteren.presentation.RalteRenFragment;

public final class RalteRenAdCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {

    public final RalteRenFragment fragment;

    public RalteRenAdCallback(RalteRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        // The error code is not inspected, so every failure is tracked the same way.
        fragment.getAnalytics().trackAdFailedToLoad();
    }

    @Override
    public void onRewardedAdLoaded() {
        RalteRenFragment.addDiamondsItem(fragment);
    }
}
