/*
 * Ends a failed single craft by hiding loading and clearing the presenter's busy flag, so
 * useResource accepts calls again; no error is shown.
 */
package app.obrivan.presentation;

import io.reactivex.functions.Consumer;

public final class LoadErrorConsumer<T> implements Consumer<Throwable> {
    public final ObriVanPresenterImpl presenter;

    @Override
    public void accept(Throwable throwable) {
        ObriVanView view = this.presenter.view;
        if (view != null) {
            view.hideLoading();
        }
        this.presenter.busy = false;
    }

    public LoadErrorConsumer(ObriVanPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
