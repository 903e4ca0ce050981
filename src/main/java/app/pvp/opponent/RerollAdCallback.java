package app.pvp.opponent;

import android.app.AlertDialog;

import app.logout.ImageLoader;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.pvpactivity.presentation.opponentfragment.presentation.OpponentFragment;

import i.p.c.h_2;

public final class RerollAdCallback extends a.d.b.a.a.u.c {
  private final OpponentFragment fragment;

  public RerollAdCallback(OpponentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(a.d.b.a.a.u.a_2 reward) {
    if (reward == null) {
      h_2.a("reward");
      throw null;
    }
    fragment.getAnalytics().logRewardEarned();
    fragment.getPresenter().reroll(true);
  }

  @Override
  public void a() {
    OpponentFragment.retryLoadAd(fragment);
    fragment.getAnalytics().logAdClosed();
  }

  @Override
  public void a(int errorCode) {
    fragment.getAnalytics().logAdFailedToShow();
    ImageLoader.createMessageDialog(new AlertDialog.Builder(fragment.getContext()),
        R.string.failed_to_show_ad, null, null, 6).show();
  }
}
