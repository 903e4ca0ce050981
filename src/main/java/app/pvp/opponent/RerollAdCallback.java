/*
 * Reacts to rewarded-ad events on the opponent screen. Earning the reward triggers a free ad
 * reroll, closing the ad starts loading the next one, and a failure to show tells the user with a
 * message dialog; each event is also tracked in analytics.
 */
package app.pvp.opponent;

import android.app.AlertDialog;

import app.logout.ImageLoader;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.pvpactivity.presentation.opponentfragment.presentation.OpponentFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RerollAdCallback extends com.google.android.gms.ads.rewarded.RewardedAdCallback {
  private final OpponentFragment fragment;

  public RerollAdCallback(OpponentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem reward) {
    if (reward == null) {
      Intrinsics.checkParameterIsNotNull(reward, "reward");
      throw null;
    }
    fragment.getAnalytics().trackEarnRewardForAd();
    // isFromAd is true, so the presenter skips its diamond check and withdraws nothing.
    fragment.getPresenter().reroll(true);
  }

  @Override
  public void onRewardedAdClosed() {
    OpponentFragment.retryLoadAd(fragment);
    fragment.getAnalytics().trackRewardAdClosed();
  }

  @Override
  public void onRewardedAdFailedToShow(int errorCode) {
    fragment.getAnalytics().trackRewardAdFailedToShow();
    ImageLoader.createMessageDialog(new AlertDialog.Builder(fragment.getContext()),
        R.string.failed_to_show_ad, null, null, 6).show();
  }
}
