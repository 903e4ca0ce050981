/*
 * Applies life-cycle events, received on the UI scheduler, to a presenter's shared lifeCycle
 * field, and restarts or resets its timer; a blocked resource ignores every event.
 */
package app.drawer.resource;

import app.lifecycle.LifeCycleEvent;

import io.reactivex.functions.Consumer;

public final class LifeCycleObserver<T> implements Consumer<LifeCycleEvent> {

    public final ResourcePresenterImpl presenter;

    @Override
    public void accept(LifeCycleEvent event) {
        // A null event is skipped without changing any state.
        if ((!this.presenter.getResource().getBlocked()) && event != null) {
            switch (event) {
                case RESUME:
                    // A RESUME while internet-paused or already resumed is dropped, so repeated
                    // RESUME events start the timer only once.
                    if (this.presenter.lifeCycle != LifeCycleEvent.INTERNET_PAUSE && this.presenter.lifeCycle != LifeCycleEvent.RESUME) {
                        this.presenter.lifeCycle = event;
                        ResourcePresenterImpl.refreshResource(this.presenter);
                    }
                    break;
                case PAUSE:
                    // An internet pause outranks a plain PAUSE, so only INTERNET_RESUME can clear
                    // it.
                    if (this.presenter.lifeCycle != LifeCycleEvent.INTERNET_PAUSE) {
                        this.presenter.lifeCycle = event;
                        ObriVanItemContract view = this.presenter.view;
                        if (view != null) {
                            view.resetTimer();
                        }
                    }
                    break;
                case INTERNET_RESUME:
                    // Applies whatever the previous state was, then refreshes like a normal
                    // resume.
                    this.presenter.lifeCycle = event;
                    ResourcePresenterImpl.refreshResource(this.presenter);
                    break;
                case INTERNET_PAUSE:
                    this.presenter.lifeCycle = event;
                    ObriVanItemContract view = this.presenter.view;
                    if (view != null) {
                        view.resetTimer();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public LifeCycleObserver(ResourcePresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

}
