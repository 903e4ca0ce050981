/*
 * Requests leaderboard entries for the current user and passes them to an attached view. attach
 * stores the view and triggers load. load builds a request body from the user's id and Google
 * token and runs it on the IO scheduler. It handles the response on the UI scheduler, where
 * success shows the users and failure shows an error. Subscriptions build up in one
 * CompositeDisposable, which detach clears before dropping the view.
 */
package app.ui.leaderboard;

import androidx.annotation.NonNull;

import app.data.UserDataManager;
import app.pvp.model.LeaderBoardResponse;
import app.pvp.request.LeaderBoardBody;
import app.pvp.service.PvpService;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public final class LeaderboardPresenterImpl implements LeaderboardPresenter {

  public final PvpService service;
  public final UserDataManager userBox;
  public final Scheduler schedulerUI;
  public final Scheduler schedulerIO;
  public final CompositeDisposable disposables;
  public LeaderboardView view;

  @Inject
  public LeaderboardPresenterImpl(@NonNull PvpService service,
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
  public void attach(@NonNull LeaderboardView view) {
    this.view = view;
    load();
  }

  @Override
  public void load() {
    // The last two arguments are always 0 and 50, so repeated loads for the same user send the
    // same request.
    Disposable disposable = service.getLeaderBoard(new LeaderBoardBody(userBox.getUser().getUserId(),
        userBox.getUser().googleToken,
        0,
        50))
        .subscribeOn(schedulerIO)
        .observeOn(schedulerUI)
        .subscribe(new Consumer<LeaderBoardResponse>() {
          @Override public void accept(LeaderBoardResponse response) {
            // Both the success and the error path call hideLoading first, then the result.
            if (view != null) view.hideLoading();
            if (view != null) view.showItems(response.getLeaderBoardUsers());
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) {
            if (view != null) view.hideLoading();
            if (view != null) view.showError();
          }
        });
    // Each call to load adds another subscription, so calling load again while one is pending
    // keeps both alive until detach.
    disposables.add(disposable);
  }

  @Override
  public void detach() {
    disposables.clear();
    // The view is nulled after the subscriptions are cleared, so any callback that still runs
    // finds null and skips every view call.
    view = null;
  }
}
