/*
 * Contract for a leaderboard presenter: attach a view, load entries, then detach.
 */
package app.ui.leaderboard;

import androidx.annotation.NonNull;

public interface LeaderboardPresenter {
  void attach(@NonNull LeaderboardView view);
  void load();
  void detach();
}
