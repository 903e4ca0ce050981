/*
 * Watches two streams for a logout screen, a logout signal and not-logged device responses, and
 * delivers both on the UI scheduler. attachView stores the view and subscribes both streams;
 * LogOutConsumer and NotLoggedConsumer read the view back through getView. detachView disposes the
 * subscriptions and drops the view. The view is the only state the consumers share with the
 * presenter.
 */
package app.logout;

import app.device.response.NotLoggedDeviceResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class LogOutPresenterImpl implements LogOutPresenter {
    /**
     * Null before attachView and after detachView; both consumers check it before calling it.
     */
    public LogOutView view;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final Observable<Boolean> logOutObservable;
    public final Observable<NotLoggedDeviceResponse> notLoggedDeviceObservable;
    public final Scheduler uiScheduler;

    /**
     * Static accessor that the consumer classes use to read the current view.
     */
    public static final LogOutView getView(LogOutPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void attachView(LogOutView view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        this.view = view;
        // Calling attachView again without detachView adds a second pair of subscriptions, and
        // each signal then reaches the view twice.
        this.disposables.add(this.logOutObservable.observeOn(this.uiScheduler).subscribe(new LogOutConsumer(this)));
        this.disposables.add(this.notLoggedDeviceObservable.observeOn(this.uiScheduler).subscribe(new NotLoggedConsumer(this)));
    }

    @Override
    public void detachView() {
        // Disposing first means no consumer is left subscribed once the view is dropped.
        this.disposables.clear();
        this.view = null;
    }

    @Inject
    public LogOutPresenterImpl(Observable<Boolean> logOutObservable, Observable<NotLoggedDeviceResponse> notLoggedDeviceObservable, Scheduler schedulerUI) {
        // checkParameterIsNotNull throws for a null argument; the throw null after it is never reached.
        if (logOutObservable == null) {
            Intrinsics.checkParameterIsNotNull(logOutObservable, "logOutObservable");
            throw null;
        }
        if (notLoggedDeviceObservable == null) {
            Intrinsics.checkParameterIsNotNull(notLoggedDeviceObservable, "notLoggedDeviceObservable");
            throw null;
        }
        if (schedulerUI == null) {
            Intrinsics.checkParameterIsNotNull(schedulerUI, "schedulerUI");
            throw null;
        }
        this.logOutObservable = logOutObservable;
        this.notLoggedDeviceObservable = notLoggedDeviceObservable;
        this.uiScheduler = schedulerUI;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }
}
