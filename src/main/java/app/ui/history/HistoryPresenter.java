/*
 * Contract for a history presenter: attach a view, load quest data, then detach.
 */
package app.ui.history;

import androidx.annotation.NonNull;

public interface HistoryPresenter {
  void attach(@NonNull HistoryView view);
  void load();
  void detach();
}
