/*
 * Keeps a StatView filled with three item lists from UserDataManager and refreshes it whenever the
 * injected Boolean observable emits. attach stores the view, subscribes on the IO scheduler with
 * delivery on the UI scheduler, and renders once right away. Each emission passes through
 * UserUpdateConsumer back to updateView. detach clears the subscriptions and then the view.
 */
package app.stats.ui.character;

import app.data.UserDataManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class StatPresenterImpl implements StatPresenter {

    public StatView view;

    public final UserDataManager userBox;

    /**
     * Holds the subscription from each attach; clear in detach disposes them while leaving the
     * holder usable for a later attach.
     */
    public final CompositeDisposable disposables;

    public final Scheduler schedulerIO;

    public final Scheduler schedulerUI;

    public final Observable<Boolean> userUpdateObservable;

    @Override
    public void attach(StatView view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        this.view = view;

        // subscribeOn picks the thread that subscribes to the source, and observeOn moves
        // emissions to the UI scheduler, so updateView touches the view there.
        Disposable userUpdateDisposable = this.userUpdateObservable
                .subscribeOn(this.schedulerIO)
                .observeOn(this.schedulerUI)
                .subscribe(new UserUpdateConsumer<>(this));

        // The handle is kept in disposables, the same holder detach clears.
        this.disposables.add(userUpdateDisposable);

        this.updateView();
    }

    public final void updateView() {
        StatView statView = this.view;
        // With no attached view, active is null and the method throws instead of returning
        // quietly.
        Boolean active = statView != null ? statView.isActive() : null;
        if (active == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // An inactive view gets nothing; an active one receives craft items as stats, purchase
        // items as bonuses and sell items as equipment, in that order.
        if (active) {
            statView = this.view;
            if (statView != null) {
                statView.showStats(this.userBox.getCraftItems());
            }

            statView = this.view;
            if (statView != null) {
                statView.showBonuses(this.userBox.getPurchaseItems());
            }

            statView = this.view;
            if (statView != null) {
                statView.showEquipment(this.userBox.getSellItems());
            }
        }
    }

    @Override
    public void detach() {
        // Disposing first means no later emission reaches updateView once the view is null.
        this.disposables.clear();
        this.view = null;
    }

    @Inject
    public StatPresenterImpl(
            UserDataManager userBox,
            Scheduler schedulerIO,
            Scheduler schedulerUI,
            Observable<Boolean> userUpdateObservable
    ) {
        super();
        if (userBox == null) {
            Intrinsics.checkParameterIsNotNull(userBox, "userBox");
            throw null;
        }
        if (schedulerIO == null) {
            Intrinsics.checkParameterIsNotNull(schedulerIO, "schedulerIO");
            throw null;
        }
        if (schedulerUI == null) {
            Intrinsics.checkParameterIsNotNull(schedulerUI, "schedulerUI");
            throw null;
        }
        if (userUpdateObservable == null) {
            Intrinsics.checkParameterIsNotNull(userUpdateObservable, "userUpdateObservable");
            throw null;
        }
        this.userBox = userBox;
        this.schedulerIO = schedulerIO;
        this.schedulerUI = schedulerUI;
        this.userUpdateObservable = userUpdateObservable;
        // Created here rather than injected, so each presenter owns its own subscription holder.
        this.disposables = new CompositeDisposable();
    }
}
