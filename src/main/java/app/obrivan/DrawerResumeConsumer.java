/*
 * On every resource-update signal, whatever its Boolean value, clears the attached view and
 * redraws all stored resources. Then it emits RESUME on the presenter's lifecycle subject.
 */
package app.obrivan;

import app.lifecycle.LifeCycleEvent;

import io.reactivex.functions.Consumer;

public final class DrawerResumeConsumer<T> implements Consumer<Boolean> {
    public final ObriVanPresenterImpl presenter;

    public DrawerResumeConsumer(ObriVanPresenterImpl presenterImpl) {
        this.presenter = presenterImpl;
    }

    @Override
    public void accept(Boolean it) {
        ObriVanView view = this.presenter.view;
        if (view != null) {
            view.clearResources();
        }
        this.presenter.showAllResources();
        this.presenter.obriVanLifeCycleSubject.onNext(LifeCycleEvent.RESUME);
    }
}
