/*
 * Drives a user stats view from the user data manager. attachView stores the view, subscribes two
 * flag streams on the IO scheduler with delivery on the UI scheduler, then fills the view at once
 * through updateView. StatPointsUpdateConsumer refreshes only the stat points on a true flag,
 * UserUpdateConsumer refreshes everything through updateView, and both reach the view and user
 * data through the getters. detachView disposes both subscriptions and drops the view.
 */
package app.user.stats;

import game.client.app.model.account.AccountName;
import app.data.UserDataManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class UserStatsPresenterImpl implements UserStatsPresenter {
    public final UserDataManager userBox;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final Observable<Boolean> userStatPointsObservable;
    public final Observable<Boolean> userUpdateObservable;
    public final Scheduler uiScheduler;
    public final Scheduler ioScheduler;
    /**
     * Null before attachView and after detachView; updateView does nothing while it is null.
     */
    public UserStatsView view;

    /**
     * Exposed for StatPointsUpdateConsumer, which reads the stat points from it.
     */
    public final UserDataManager getUserBox() {
        return this.userBox;
    }

    public final UserStatsView getView() {
        return this.view;
    }

    @Inject
    public UserStatsPresenterImpl(UserDataManager userBox, Observable<Boolean> userStatPointsObservable, Observable<Boolean> userUpdateObservable, Scheduler uiScheduler, Scheduler ioScheduler) {
        // A null dependency never gets past these checks: checkParameterIsNotNull throws for it.
        if (userBox == null) {
            Intrinsics.checkParameterIsNotNull(userBox, "userBox");
            throw null;
        }
        if (userStatPointsObservable == null) {
            Intrinsics.checkParameterIsNotNull(userStatPointsObservable, "userStatPointsObservable");
            throw null;
        }
        if (userUpdateObservable == null) {
            Intrinsics.checkParameterIsNotNull(userUpdateObservable, "userUpdateObservable");
            throw null;
        }
        if (uiScheduler == null) {
            Intrinsics.checkParameterIsNotNull(uiScheduler, "uiScheduler");
            throw null;
        }
        if (ioScheduler == null) {
            Intrinsics.checkParameterIsNotNull(ioScheduler, "ioScheduler");
            throw null;
        }
        this.userBox = userBox;
        this.userStatPointsObservable = userStatPointsObservable;
        this.userUpdateObservable = userUpdateObservable;
        this.uiScheduler = uiScheduler;
        this.ioScheduler = ioScheduler;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void attachView(UserStatsView view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        this.view = view;
        // subscribeOn moves the subscription to the IO scheduler and observeOn hands each flag to
        // the UI scheduler, so the consumers reach the view on the UI scheduler.
        this.disposables.add(this.userStatPointsObservable.subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).subscribe(new StatPointsUpdateConsumer(this)));
        this.disposables.add(this.userUpdateObservable.subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).subscribe(new UserUpdateConsumer(this)));
        // Runs after subscribing, so the view shows current data at once instead of waiting for
        // the first flag.
        updateView();
    }

    @Override
    public void detachView() {
        // Clears the disposables before clearing the view. A signal handled in between still sees a
        // view and does not fail.
        this.disposables.clear();
        this.view = null;
    }

    @Override
    public void updateView() {
        // Every value is read from userBox at call time; nothing is kept between calls.
        UserStatsView it = this.view;
        if (it != null) {
            it.setUserName(this.userBox.getUser().getUserName());
            it.setUserLevel(this.userBox.getUser().getUserLevel());
            // HP comes from the manager rather than the user object and is shown as text, so 120
            // becomes "120".
            it.setUserHp(String.valueOf(this.userBox.getHpAmount()));
            it.setUserFreeStatPoints(this.userBox.getUser().getStatPoints());
            it.setUserExperience(this.userBox.getUser().getExperience(), this.userBox.getUser().getNextLevelExperience());
            it.setUserPoints(this.userBox.getUser().getVip().getPoints());
            // The own-user layout is chosen only when the user name equals the OWNER account value
            // exactly; String.equals is case-sensitive.
            if (this.userBox.getUser().getUserName().equals(AccountName.OWNER.getValue())) {
                it.showOwnUser();
            } else {
                it.showOtherUser();
            }
        }
    }
}
