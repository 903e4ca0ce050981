package app.logout;

import app.device.response.NotLoggedDeviceResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

/**
 * Presenter that relays logout and not-logged-device events to a LogOutView.
 */
public final class LogOutPresenterImpl implements LogOutPresenter {
    public LogOutView view;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final Observable<Boolean> logOutObservable;
    public final Observable<NotLoggedDeviceResponse> notLoggedDeviceObservable;
    public final Scheduler uiScheduler;

    /**
     * Static accessor the consumers use to read the current view. It can return null after
     * detachView.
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
        // Assigned before subscribing so the first delivered event finds the view.
        this.view = view;
        io.reactivex.disposables.CompositeDisposable $receiver = this.disposables;
        // Only observeOn is applied, so upstream work stays on whatever thread the source uses.
        // Delivery happens on uiScheduler.
        io.reactivex.disposables.Disposable disposable = this.logOutObservable.observeOn(this.uiScheduler).subscribe(new LogOutConsumer(this));
        $receiver.add(disposable);
        $receiver = this.disposables;
        disposable = this.notLoggedDeviceObservable.observeOn(this.uiScheduler).subscribe(new NotLoggedConsumer(this));
        $receiver.add(disposable);
    }

    @Override
    public void detachView() {
        // Called before the view is cleared, matching the order in the user stats presenter.
        this.disposables.clear();
        this.view = (LogOutView) null;
    }

    @Inject
    public LogOutPresenterImpl(Observable<Boolean> logOutObservable, Observable<NotLoggedDeviceResponse> notLoggedDeviceObservable, Scheduler schedulerUI) {
        // If h_2.a returns, throw null still stops construction with a NullPointerException.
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
