/*
 * Calls onNotLoggedIn on the presenter's view only when a response reports the device as not
 * logged; a logged response, or one with no view attached, does nothing.
 */
package app.logout;

import app.device.response.NotLoggedDeviceResponse;

import io.reactivex.functions.Consumer;

public final class NotLoggedConsumer implements Consumer<NotLoggedDeviceResponse> {
    public final LogOutPresenterImpl presenter;

    public NotLoggedConsumer(LogOutPresenterImpl logOutPresenterImpl) {
        this.presenter = logOutPresenterImpl;
    }

    @Override
    public void accept(NotLoggedDeviceResponse notLoggedDeviceResponse) {
        LogOutView view;
        if (!notLoggedDeviceResponse.getLogged() && (view = LogOutPresenterImpl.getView(this.presenter)) != null) {
            view.onNotLoggedIn();
        }
    }
}
