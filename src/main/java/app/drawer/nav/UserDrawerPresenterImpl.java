/*
 * Drives the user drawer's exploration timer, unread inbox badge and level gates. attachView
 * stores the view, then starts three subscriptions that run on the IO scheduler and deliver on the
 * UI scheduler: the started exploration, the unread count, and notification actions that reload
 * the count when a quest finishes. Every subscription goes into one CompositeDisposable, which
 * detach clears before dropping the view. Each callback re-reads the view field and skips the
 * update when it is null. The level checks read the current user synchronously.
 */
package app.drawer.nav;

import app.data.UserDataManager;
import app.exploration.started.model.StartedExplorationEntity;
import app.exploration.started.repository.StartedExplorationRepository;
import app.exploration.started.request.StartedExplorationRequest;
import app.feed.FeedRepository;
import app.inbox.body.InboxBody;
import app.inbox.model.UserInboxUnreadResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import quest.wipe.WipeType;

public final class UserDrawerPresenterImpl implements UserDrawerPresenter {
    public final UserDataManager userBox;
    public final StartedExplorationRepository explorationService;
    public final FeedRepository inboxService;
    /**
     * Stream of notification actions; only QUEST_FINISHED values lead to an inbox reload.
     */
    public final Observable<WipeType> notificationActionObservable;
    public final Scheduler schedulerIO;
    public final Scheduler schedulerUI;
    /**
     * Holds every subscription made by attachView and loadInboxCount. detach clears it rather than
     * disposing it, so a later attachView can add to it again.
     */
    public final CompositeDisposable disposables;
    /**
     * Null until attachView and again after detach.
     */
    public UserDrawerView view;

    static {
        new UserDrawerCompanion();
    }

    @Inject
    public UserDrawerPresenterImpl(@NotNull UserDataManager userBox, @NotNull StartedExplorationRepository explorationService, @NotNull FeedRepository inboxService, @NotNull Observable<WipeType> notificationActionObservable, @NotNull Scheduler schedulerIO, @NotNull Scheduler schedulerUI) {
        this.userBox = userBox;
        this.explorationService = explorationService;
        this.inboxService = inboxService;
        this.notificationActionObservable = notificationActionObservable;
        this.schedulerIO = schedulerIO;
        this.schedulerUI = schedulerUI;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Static entry point QuestFinishedConsumer calls to start a fresh unread-count request.
     */
    public static final void refreshInbox(UserDrawerPresenterImpl presenter) {
        presenter.loadInboxCount();
    }

    @Override
    public boolean canAccessDungeons() {
        // Level 5 or higher returns true, and this gate covers both dungeons and expedition; level
        // 4 returns false.
        return this.userBox.getUser().getLevel() >= 5;
    }

    @Override
    public boolean canAccessBeldelix() {
        return this.userBox.getUser().getLevel() >= 5;
    }

    @Override
    public boolean canAccessPvp() {
        // Threshold 3 gates both PvP and the leaderboard.
        return this.userBox.getUser().getLevel() >= 3;
    }

    /**
     * Each call starts a new request and adds its subscription to the composite, so repeated quest
     * completions pile up subscriptions until detach clears them.
     */
    public final void loadInboxCount() {
        Disposable subInbox = this.inboxService.fetchUnreadCount(new InboxBody(this.userBox.getUser().getId()))
                .subscribeOn(this.schedulerIO)
                .observeOn(this.schedulerUI)
                .subscribe(new Consumer<UserInboxUnreadResponse>() {
                    @Override
                    public void accept(UserInboxUnreadResponse response) {
                        // Only positive counts reach the view. With 3 unread the badge gets 3,
                        // while 0 makes no call at all, so an earlier badge is not cleared here.
                        if (response.getUnreadCount() > 0) {
                            UserDrawerView view = UserDrawerPresenterImpl.this.view;
                            if (view != null) {
                                view.showBadgeCount(response.getUnreadCount());
                            }
                        }
                    }
                }, UserDrawerErrorConsumer.INSTANCE);
        this.disposables.add(subInbox);
    }

    /**
     * Static bridge ExplorationRewardConsumer uses to reach showExplorationTime.
     */
    public static final void onStartedExploration(UserDrawerPresenterImpl presenter, StartedExplorationEntity exploration) {
        presenter.showExplorationTime(exploration);
    }

    @Override
    public void attachView(@NotNull UserDrawerView view) {
        // The view is stored before any subscription starts, so results arriving on the UI
        // scheduler can find it.
        this.view = view;
        Disposable subExploration = this.explorationService.fetchStartedExploration(new StartedExplorationRequest(this.userBox.getUser().getId()))
                .subscribeOn(this.schedulerIO)
                .observeOn(this.schedulerUI)
                .subscribe(new ExplorationRewardConsumer<>(this),
                        ErrorIgnoringConsumer.INSTANCE);
        this.disposables.add(subExploration);
        this.loadInboxCount();
        // Unlike the two fetches above, this stream stays subscribed for as long as the view is
        // attached.
        Disposable subNotifications = this.notificationActionObservable
                .subscribeOn(this.schedulerIO)
                .observeOn(this.schedulerUI)
                .subscribe(new QuestFinishedConsumer<>(this));

        this.disposables.add(subNotifications);
    }

    public final void showExplorationTime(StartedExplorationEntity exploration) {
        // A remaining time of exactly 0 hides the timer. Any other value, such as 90000, is passed
        // unchanged to showRemainingTime, whose parameter names it milliseconds.
        if (exploration.getRemainingTime() == 0L) {
            UserDrawerView view = this.view;
            if (view != null) {
                view.hideRemainingTime();
            }
        } else {
            UserDrawerView view = this.view;
            if (view != null) {
                view.showRemainingTime(exploration.getRemainingTime());
            }
        }
    }

    @Override
    public void detach() {
        // clear disposes every pending request but leaves the composite usable for another
        // attachView. The view is dropped afterwards, so the presenter no longer holds it.
        this.disposables.clear();
        this.view = null;
    }

    public static final class UserDrawerCompanion {
    }
}
