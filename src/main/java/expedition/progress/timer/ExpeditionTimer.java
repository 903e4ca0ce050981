package expedition.progress.timer;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.core.ViewIds;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.exploration.expedition.fragment.progressfragment.presentation.ExpeditionProgressFragment;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Countdown that writes the remaining time into the fragment's timer view on each tick and
 * switches to the rewards button when it finishes.
 */
public final class ExpeditionTimer extends CountDownTimer {

    public final ExpeditionProgressFragment fragment;

    /**
     * millis is the total countdown length and interval is the tick period, both passed straight
     * to CountDownTimer.
     */
    public ExpeditionTimer(ExpeditionProgressFragment fragment, Bundle bundle, long millis, long interval) {
        super(millis, interval);
        this.fragment = fragment;
    }

    /**
     * Replaces the placeholder text, hides the timer and shows the rewards button, so the finished
     * state needs no further ticks.
     */
    @Override
    public void onFinish() {
        ((TextView) fragment.findCachedViewById(ViewIds.exploration_in_progress_placeholder)).setText(R.string.exploration_finished);
        ((TextView) fragment.findCachedViewById(ViewIds.timer)).setVisibility(View.GONE);
        ((TextView) fragment.findCachedViewById(ViewIds.button_get_rewards)).setVisibility(View.VISIBLE);
        ((TextView) fragment.findCachedViewById(ViewIds.button_get_rewards)).setOnClickListener(v -> {
            // Tapping get-rewards only navigates up from the progress screen; no reward call is
            // made here.
            NavController nav = FragmentKt.findNavController(fragment);
            nav.navigateUp();
        });
    }

    /**
     * Remaining millis are rendered as a minute and second clock, e.g. 125000 ms shows "02:05".
     * From an hour on, the whole hours go before it, e.g. 3725000 ms shows "1:02:05".
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining time is formatted in UTC so that zone offsets do not shift the minutes
        ((TextView) fragment.findCachedViewById(ViewIds.timer)).setText(
                (millisUntilFinished < 3600000 ? "" : millisUntilFinished / 3600000 + ":") + DateTime.now(DateTimeZone.UTC)
                        .withMillis(millisUntilFinished)
                        .toString("mm:ss"));
    }
}
