package app.drawer.resource;

import app.resource.Resource;

import h.b.c0.f_2;

/**
 * Replaces the presenter's resource with any update of the same type and replays the restart
 * animation.
 */
public final class ResourceUpdateObserver<T> implements f_2 {
    public final ResourcePresenterImpl presenter;

    @Override
    public void accept(Object rs) {
        Resource updated = (Resource) rs;
        // Matched by type, not id; the replacement's own localId then drives any resumed
        // countdown.
        if (this.presenter.getResource().getResourceType() == updated.getResourceType()) {
            this.presenter.setResource(updated);
            ObriVanItemContract view = this.presenter.view;
            if (view != null) {
                view.playRestartAnimation(this.presenter.getResource());
            }

        }
    }

    public ResourceUpdateObserver(ResourcePresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

}
