/*
 * Fetches the current user's weekly PvP rewards when a view attaches and hands them to that view.
 * The request carries the user's id and Google token. It runs on the IO scheduler, and results
 * arrive on the UI scheduler, where RewardListSuccessConsumer reads the view back through getView.
 * Errors go to ErrorIgnoringConsumer, so a failure never calls hideLoading. detach cancels
 * subscriptions and drops the view.
 */
package app.ui.reward.list;

import androidx.annotation.NonNull;

import app.data.UserDataManager;
import app.pvp.request.LeaderBoardWeeklyRewardsBody;
import app.pvp.service.PvpService;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public final class RewardListPresenterImpl implements RewardListPresenter {

  public final PvpService service;
  public final UserDataManager userBox;
  public final Scheduler schedulerIO;
  public final Scheduler schedulerUI;
  public final CompositeDisposable disposables;
  public RewardListView view;

  /**
   * The scheduler parameters take IO first and UI second, the reverse of the other presenters, so
   * the injected arguments must match this order.
   */
  @Inject
  public RewardListPresenterImpl(@NonNull PvpService service,
                                 @NonNull UserDataManager userBox,
                                 @NonNull Scheduler schedulerIO,
                                 @NonNull Scheduler schedulerUI) {
    this.service = service;
    this.userBox = userBox;
    this.schedulerIO = schedulerIO;
    this.schedulerUI = schedulerUI;
    disposables = new CompositeDisposable();
  }

  // Gives the success consumer access to the attached view.
  public static final RewardListView getView(RewardListPresenterImpl presenter) {
    return presenter.view;
  }

  @Override
  public void attach(@NonNull RewardListView view) {
    this.view = view;
    Disposable disposable = service.getPvpWeeklyRewards(new LeaderBoardWeeklyRewardsBody(userBox.getUser().getUserId(),
        userBox.getUser().googleToken))
        .subscribeOn(schedulerIO)
        .observeOn(schedulerUI)
        .subscribe(new RewardListSuccessConsumer(this), ErrorIgnoringConsumer.INSTANCE);
    disposables.add(disposable);
  }

  @Override
  public void detach() {
    disposables.clear();
    view = null;
  }
}
