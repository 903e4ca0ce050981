/*
 * Contract for a reward list presenter: attach starts the work for a view, and detach ends it.
 */
package app.ui.reward.list;

import androidx.annotation.NonNull;

public interface RewardListPresenter {
  void attach(@NonNull RewardListView view);
  void detach();
}
