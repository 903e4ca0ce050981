/*
 * Relays each signal from the presenter's new-resource stream to the attached view, ignoring the
 * Boolean's value and doing nothing while no view is attached.
 */
package app.obrivan.presentation;

import io.reactivex.functions.Consumer;

public final class NewResourceUpdateConsumer<T> implements Consumer<Boolean> {
    public final ObriVanPresenterImpl presenter;

    @Override
    public void accept(Boolean updated) {
         ObriVanView view = this.presenter.view;
          if (view != null) {
            view.onNewResourcesAvailable();
          }
        }

    public NewResourceUpdateConsumer(ObriVanPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
