/*
 * Callbacks for a countdown: the remaining time, and its expiry.
 */
package app.timer.view;

public interface TimerView {

	void setRemainingTime(long remainingTime);

	void onTimeUp();
}
