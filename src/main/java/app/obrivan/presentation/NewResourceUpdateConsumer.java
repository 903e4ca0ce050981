package app.obrivan.presentation;

import h.b.c0.f_2;

/**
 * Notifies the view on every emission, whatever the Boolean value. Emissions are ignored while
 * detached.
 */
public final class NewResourceUpdateConsumer<T> implements f_2<Boolean> {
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
