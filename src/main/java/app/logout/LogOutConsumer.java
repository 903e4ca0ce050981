/*
 * Calls onLogOut on the presenter's current view on any emission, whatever its value; with no view
 * attached, the emission is dropped.
 */
package app.logout;

import io.reactivex.functions.Consumer;

public final class LogOutConsumer<T> implements Consumer {
    public final LogOutPresenterImpl presenter;

    public LogOutConsumer(LogOutPresenterImpl logOutPresenterImpl) {
        this.presenter = logOutPresenterImpl;
    }

    @Override
    public void accept(Object it) {
        LogOutView view = LogOutPresenterImpl.getView(this.presenter);
        if (view != null) {
            view.onLogOut();
        }
    }
}
