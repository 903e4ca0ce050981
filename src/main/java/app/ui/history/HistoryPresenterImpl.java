/*
 * Loads the current user's quest achievements and forwards them to an attached history view.
 * attach stores the view and starts a load. load fetches on the IO scheduler and delivers on the
 * UI scheduler. It then tells the view to hide loading and show the quests, an empty state or an
 * error. Each subscription is kept in one shared CompositeDisposable, so detach can cancel pending
 * requests before dropping the view reference.
 */
package app.ui.history;

import androidx.annotation.NonNull;

import app.data.UserDataManager;
import app.quests.model.QuestAchievementsResponse;
import app.quests.repository.QuestsDataSource;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public final class HistoryPresenterImpl implements HistoryPresenter {

  public final QuestsDataSource service;
  public final UserDataManager userBox;
  public final Scheduler schedulerUI;
  public final Scheduler schedulerIO;
  public final CompositeDisposable disposables;
  public HistoryView view;

  @Inject
  public HistoryPresenterImpl(@NonNull QuestsDataSource service,
                              @NonNull UserDataManager userBox,
                              @NonNull Scheduler schedulerUI,
                              @NonNull Scheduler schedulerIO) {
    this.service = service;
    this.userBox = userBox;
    this.schedulerUI = schedulerUI;
    this.schedulerIO = schedulerIO;
    disposables = new CompositeDisposable();
  }

  @Override
  public void attach(@NonNull HistoryView view) {
    this.view = view;
    load();
  }

  @Override
  public void load() {
    // The user id is read when load runs, not when the presenter is built, so each load uses the
    // user UserDataManager holds at that moment.
    Disposable disposable = service.fetchAchievements(userBox.getUser().getUserId())
        .subscribeOn(schedulerIO)
        .observeOn(schedulerUI)
        .subscribe(new Consumer<QuestAchievementsResponse>() {
          @Override public void accept(QuestAchievementsResponse response) {
            // Each view call is null-checked so that a result arriving after detach has cleared
            // the view does nothing.
            if (view != null) view.hideLoading();
            if (response.getQuests().isEmpty()) {
              if (view != null) view.showEmpty();
            } else {
              if (view != null) view.showItems(response.getQuests(), response.getCurrencyTypes());
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) {
            if (view != null) view.hideLoading();
            if (view != null) view.showError();
          }
        });
    disposables.add(disposable);
  }

  @Override
  public void detach() {
    // clear disposes every tracked subscription but leaves the composite usable, so a later attach
    // can subscribe again.
    disposables.clear();
    view = null;
  }
}
