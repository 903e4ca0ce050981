/*
 * Writes badge text into CustomBadgeView action views on the drawer's expedition and inbox menu
 * items. startExpeditionCountdown owns a single CountDownTimer, cancels and replaces any earlier
 * one, and ticks every second until it writes the done string. cancelCountdown stops that timer.
 * An item whose action view is not a CustomBadgeView is left untouched, and a start call on such
 * an item leaves any running timer alone.
 */
package app.drawer.badge;

import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.userdraweractivity.view.CustomBadgeView;
import com.google.android.material.navigation.NavigationView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import javax.inject.Inject;

public final class DrawerBadgeUpdaterImpl implements DrawerBadgeUpdater {

  /**
   * The one active countdown. It is null until the first start and is not cleared by
   * cancelCountdown.
   */
  public CountDownTimer countDownTimer;

  @Inject
  public DrawerBadgeUpdaterImpl() {}

  /**
   * There is nothing to free here, and a running countdown is stopped only through
   * cancelCountdown.
   */
  @Override
  public void release() {}

  @Override
  public void startExpeditionCountdown(NavigationView navigationView, long timePeriod) {
    MenuItem expeditionItem = navigationView.getMenu().findItem(R.id.drawer_expedition);
    View actionView = expeditionItem.getActionView();
    final CustomBadgeView expeditionView =
        actionView instanceof CustomBadgeView ? (CustomBadgeView) actionView : null;

    if (expeditionView != null) {
      // Clearing the text first keeps a stale value from showing before the new timer writes.
      expeditionView.setText("");
      // Cancelling the earlier timer keeps two timers from writing into the same view.
      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
      // timePeriod is the total length in milliseconds, with a tick every 1000 ms, so a 90000 ms
      // period counts down from 01:30 to the done text.
      countDownTimer = new CountDownTimer(timePeriod, 1000L) {
        // The remaining millis are read as an instant in UTC, and whole hours go before them, as on
        // the expedition screen: 125000 ms shows 02:05, and 3725000 ms shows 1:02:05.
        @Override
        public void onTick(long millisUntilFinished) {
          expeditionView.setText((millisUntilFinished < 3600000 ? "" : millisUntilFinished / 3600000 + ":") + DateTime.now(DateTimeZone.UTC)
              .withMillis(millisUntilFinished)
              .toString("mm:ss"));
        }

        @Override
        public void onFinish() {
          expeditionView.setText(R.string.done);
        }
      };
      countDownTimer.start();
    }
  }

  @Override
  public void cancelCountdown() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  @Override
  public void showExpeditionDone(NavigationView navigationView) {
    View actionView = navigationView.getMenu().findItem(R.id.drawer_expedition)
        .getActionView();
    // A missing or differently typed action view is skipped without error.
    if (actionView instanceof CustomBadgeView) {
      ((CustomBadgeView) actionView).setText(R.string.done);
    }
  }

  @Override
  public void showInboxCount(NavigationView navigationView, int count) {
    View actionView = navigationView.getMenu().findItem(R.id.drawer_inbox)
        .getActionView();
    // Spaces pad the number on both sides, so a count of 7 shows as " 7 ".
    if (actionView instanceof CustomBadgeView) {
      ((CustomBadgeView) actionView).setText(" " + count + " ");
    }
  }
}
