/*
 * Fetches the current user's leaderboard entry, then that user's PvP history, and hands both to
 * the attached StatsView. attachView stores the view and starts loadStats; detachView disposes
 * pending work and drops the view, so every callback reads the view field again and skips a null
 * view. The chain sends the leaderboard request on the IO scheduler, updates the view on the UI
 * scheduler, switches back to IO for the history request and delivers the result or the error on
 * UI. Each load's subscription goes into one CompositeDisposable shared with detachView.
 */
package app.ui.ranking.mvp;

import app.data.UserDataManager;
import app.pvp.model.LeaderBoardResponse;
import app.pvp.model.PvpUserHistoryResponse;
import app.pvp.request.LeaderBoardBody;
import app.pvp.request.PvpUserHistoryBody;
import app.pvp.service.PvpService;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Scheduler;

import kotlin.Unit;

import javax.inject.Inject;

public final class StatsPresenterImpl implements StatsPresenter {

    public final PvpService rankingService;

    public final UserDataManager userStore;

    public final Scheduler uiScheduler;

    public final Scheduler ioScheduler;

    /**
     * Null before attachView and after detachView; callbacks check it before each use.
     */
    public StatsView view;

    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Constructor order decides which scheduler does what: the third argument is used for view
     * updates, the fourth for network calls.
     */
    @Inject
    public StatsPresenterImpl(PvpService service,
                              UserDataManager userBox,
                              Scheduler schedulerUI,
                              Scheduler schedulerIO) {
        rankingService = service;
        userStore = userBox;
        uiScheduler = schedulerUI;
        ioScheduler = schedulerIO;

    }

    @Override
    public void loadStats() {
        // The leaderboard body carries the stored user's id and token, plus the two fixed ints 0
        // and 1.
        final io.reactivex.disposables.Disposable disposable = rankingService
                .getLeaderBoard(new LeaderBoardBody(
                        userStore.getUser().getUserId(),
                        userStore.getUser().googleToken,
                        0,
                        1
                ))
                .observeOn(uiScheduler)
                .map(new Function() {
                    // Runs on the UI scheduler because of the observeOn above, so it may touch the
                    // view; it hides loading and shows the user's leaderboard entry.
                    @Override
                    public Object apply(Object it) {
                        LeaderBoardResponse response = (LeaderBoardResponse) it;
                        Unit result = null;
                        StatsView currentView = view;
                        if (currentView != null) {
                            currentView.hideLoading();
                        }
                        StatsView userView = view;
                        if (userView != null) {
                            userView.showUser(response.getCurrentUserLeaderBoard());
                            result = Unit.INSTANCE;
                        }
                        // null when the view is already detached
                        return result;
                    }
                })
                .observeOn(ioScheduler)
                .flatMap(new Function() {
                    // Runs after observeOn(ioScheduler), so the history request for the same user
                    // id starts off the UI scheduler; its response replaces the leaderboard result
                    // in the stream.
                    @Override
                    public Object apply(Object it) {
                        return rankingService.getPvpHistory(
                                new PvpUserHistoryBody(userStore.getUser().getUserId()));
                    }
                })
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                        new Consumer() {
                            // Called on the UI scheduler with the history; it hides loading again,
                            // then calls showStats with the stored user name and the history, then
                            // showContent.
                            @Override
                            public void accept(Object it) {
                                PvpUserHistoryResponse ranking = (PvpUserHistoryResponse) it;

                                StatsView currentView = view;
                                if (currentView != null) {
                                    currentView.hideLoading();
                                }
                                StatsView statsView = view;
                                if (statsView != null) {
                                    statsView.showStats(userStore.getUser().getUserName(),
                                            ranking.getHistory());
                                }
                                StatsView contentView = view;
                                if (contentView != null) {
                                    contentView.showContent();
                                }
                            }
                        },
                        new Consumer() {
                            @Override
                            public void accept(Object result) {
                                // The failure value is not inspected. The view only gets
                                // hideLoading and then showError.
                                StatsView currentView = view;
                                if (currentView != null) {
                                    currentView.hideLoading();
                                }
                                StatsView errorView = view;
                                if (errorView != null) {
                                    errorView.showError();
                                }
                            }
                        }
                );

        // Tracking the subscription lets detachView cancel a load that is still in flight; each
        // attach adds one more subscription.
        disposables.add(disposable);
    }

    @Override
    public void attachView(StatsView view) {
        this.view = view;

        // Every attach starts a new load, so reattaching fetches both requests again.
        this.loadStats();
    }

    @Override
    public void detachView() {
        // clear disposes the pending subscriptions but, unlike dispose, leaves the composite
        // usable for the next attach.
        disposables.clear();
        view = null;
    }
}
