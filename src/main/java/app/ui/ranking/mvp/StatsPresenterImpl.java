package app.ui.ranking.mvp;

import app.data.UserDataManager;
import app.pvp.model.LeaderBoardResponse;
import app.pvp.model.PvpUserHistoryResponse;
import app.pvp.request.LeaderBoardBody;
import app.pvp.request.PvpUserHistoryBody;
import app.pvp.service.PvpService;

import h.b.c0.f_2;
import h.b.c0.n;
import h.b.v;

import i.j_2;

import javax.inject.Inject;

/**
 * Loads the current user's leaderboard entry, then their PvP history, and passes each result to
 * whichever view is attached when that result arrives.
 */
public final class StatsPresenterImpl implements StatsPresenter {

    public final PvpService rankingService;

    public final UserDataManager userStore;

    public final v uiScheduler;

    public final v ioScheduler;

    /**
     * Null while detached. Every callback reads it again and skips its view calls when it is null.
     */
    public StatsView view;

    public final h.b.a0.a_2 disposables = new h.b.a0.a_2();

    @Inject
    public StatsPresenterImpl(PvpService service,
                              UserDataManager userBox,
                              v schedulerUI,
                              v schedulerIO) {
        rankingService = service;
        userStore = userBox;
        uiScheduler = schedulerUI;
        ioScheduler = schedulerIO;

    }

    @Override
    public void loadStats() {
        // Both requests take their ids from the stored user, so getUser() must return a user for
        // the whole chain. The history request reads it again when that step runs.
        final h.b.a0.b disposable = rankingService
                .getLeaderBoard(new LeaderBoardBody(
                        userStore.getUser().getId(),
                        userStore.getUser().getToken(),
                        0,
                        1
                ))
                .a(uiScheduler)
                .b(new n() {
                    @Override
                    public Object apply(Object it) {
                        LeaderBoardResponse response = (LeaderBoardResponse) it;
                        j_2 result = null;
                        // The field is copied to a local before the null check, so the call uses
                        // the same reference that passed the check.
                        StatsView currentView = view;
                        if (currentView != null) {
                            currentView.showLoading();
                        }
                        StatsView userView = view;
                        if (userView != null) {
                            userView.showUser(response.getCurrentUserLeaderBoard());
                            result = j_2.a;
                        }
                        // null when the view is already detached
                        return result;
                    }
                })
                .a(ioScheduler)
                .a(new n() {
                    @Override
                    public Object apply(Object it) {
                        // Runs only after the leaderboard step. Its response is what the success
                        // callback below receives.
                        return rankingService.getPvpHistory(
                                new PvpUserHistoryBody(userStore.getUser().getId()));
                    }
                })
                .b(ioScheduler)
                .a(uiScheduler)
                .a(
                        new f_2() {
                            @Override
                            public void accept(Object it) {
                                PvpUserHistoryResponse ranking = (PvpUserHistoryResponse) it;

                                StatsView currentView = view;
                                if (currentView != null) {
                                    currentView.showLoading();
                                }
                                StatsView statsView = view;
                                if (statsView != null) {
                                    statsView.showStats(userStore.getUser().getName(),
                                            ranking.getHistory());
                                }
                                StatsView contentView = view;
                                if (contentView != null) {
                                    contentView.showContent();
                                }
                            }
                        },
                        new f_2() {
                            @Override
                            public void accept(Object result) {
                                // The failure value is not inspected. The view only gets
                                // showLoading and then showError.
                                StatsView currentView = view;
                                if (currentView != null) {
                                    currentView.showLoading();
                                }
                                StatsView errorView = view;
                                if (errorView != null) {
                                    errorView.showError();
                                }
                            }
                        }
                );

        // Kept in disposables so detachView covers every load started since the last detach,
        // including those from repeated attaches.
        disposables.c(disposable);
    }

    @Override
    public void attachView(StatsView view) {
        // Set before loading so the first results already have a view to reach. Each attach starts
        // another load.
        this.view = view;

        this.loadStats();
    }

    @Override
    public void detachView() {
        // Handled before the view is cleared. Callbacks that still run afterwards find a null view
        // and do nothing.
        disposables.a();
        view = null;
    }
}
