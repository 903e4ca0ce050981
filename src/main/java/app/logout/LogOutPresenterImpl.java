package app.logout;

import app.device.response.NotLoggedDeviceResponse;

import h.b.n;
import h.b.v;

import i.p.c.h_2;

import javax.inject.Inject;

/**
 * Presenter that relays logout and not-logged-device events to a LogOutView.
 */
public final class LogOutPresenterImpl implements LogOutPresenter {
    public LogOutView view;
    public final h.b.a0.a_2 disposables;
    public final n<Boolean> logOutObservable;
    public final n<NotLoggedDeviceResponse> notLoggedDeviceObservable;
    public final v uiScheduler;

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
            h_2.a("view");
            throw null;
        }
        // Assigned before subscribing so the first delivered event finds the view.
        this.view = view;
        h.b.a0.a_2 $receiver = this.disposables;
        // Only observeOn is applied, so upstream work stays on whatever thread the source uses.
        // Delivery happens on uiScheduler.
        h.b.a0.b disposable = this.logOutObservable.observeOn(this.uiScheduler).subscribe(new LogOutConsumer(this));
        $receiver.c(disposable);
        $receiver = this.disposables;
        disposable = this.notLoggedDeviceObservable.observeOn(this.uiScheduler).subscribe(new NotLoggedConsumer(this));
        $receiver.c(disposable);
    }

    @Override
    public void detachView() {
        // Called before the view is cleared, matching the order in the user stats presenter.
        this.disposables.a();
        this.view = (LogOutView) null;
    }

    @Inject
    public LogOutPresenterImpl(n<Boolean> logOutObservable, n<NotLoggedDeviceResponse> notLoggedDeviceObservable, v schedulerUI) {
        // If h_2.a returns, throw null still stops construction with a NullPointerException.
        if (logOutObservable == null) {
            h_2.a("logOutObservable");
            throw null;
        }
        if (notLoggedDeviceObservable == null) {
            h_2.a("notLoggedDeviceObservable");
            throw null;
        }
        if (schedulerUI == null) {
            h_2.a("schedulerUI");
            throw null;
        }
        this.logOutObservable = logOutObservable;
        this.notLoggedDeviceObservable = notLoggedDeviceObservable;
        this.uiScheduler = schedulerUI;
        this.disposables = new h.b.a0.a_2();
    }
}
