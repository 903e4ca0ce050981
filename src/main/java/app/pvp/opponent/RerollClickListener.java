/*
 * Opens the reroll dialog for the opponent fragment and carries out the user's choice. A paid
 * reroll goes straight to the presenter. An ad reroll is free for premium users; other users must
 * watch a loaded rewarded ad, and its RerollAdCallback performs the reroll after the reward.
 */
package app.pvp.opponent;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.pvpactivity.presentation.opponentfragment.presentation.OpponentFragment;

import app.logout.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class RerollClickListener implements View.OnClickListener {
  private final OpponentFragment fragment;

  public RerollClickListener(OpponentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    final Context context = fragment.getContext();
    if (context == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    Intrinsics.checkExpressionValueIsNotNull(context, "this.context!!");
    // The presenter's reroll count decides whether the dialog offers the ad button.
    int freeRerolls = fragment.getPresenter().getRerollCost();
    RerollDialog rerollDialog = new RerollDialog(context, freeRerolls);
    rerollDialog.callback = new RerollDialog.RerollCallback() {
      @Override
      public void onResult(boolean isFromAd) {
        // Paid path: loading is shown before the request, and the presenter itself checks for 20
        // diamonds.
        if (!isFromAd) {
          fragment.showLoading();
          fragment.getPresenter().reroll(isFromAd);
          fragment.getAnalytics().trackPayedRerollOpponent();
        } else if (!fragment.getPresenter().isRerollAvailable()) {
          com.google.android.gms.ads.rewarded.RewardedAd rewardedAd = fragment.rewardedAd;
          if (rewardedAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
            throw null;
          }
          if (rewardedAd.isLoaded()) {
            RerollAdCallback adCallback = new RerollAdCallback(fragment);

            com.google.android.gms.ads.rewarded.RewardedAd ad = fragment.rewardedAd;
            if (ad == null) {
              Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
              throw null;
            }
            FragmentActivity activity = fragment.getActivity();
            ad.show(activity, adCallback);
          } else {
            // No ad is ready, so the user is told and a new ad load starts for the next attempt.
            ImageLoader.createMessageDialog(new AlertDialog.Builder(fragment.getContext()),
                R.string.no_ad_to_show, null, null, 6).show();
            fragment.loadRewardedAd();
          }
        } else {
          // Premium users get the ad-path reroll without watching anything.
          fragment.getAnalytics().trackPremiumRerollOpponent();
          fragment.showLoading();
          fragment.getPresenter().reroll(isFromAd);
        }
      }
    };
    rerollDialog.show();
  }
}
