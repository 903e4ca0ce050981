package app.drawer.resource;

import app.resource.Resource;

import io.reactivex.functions.Consumer;

/**
 * Replaces the presenter's resource with any update of the same type and shows its new amount.
 */
public final class ResourceUpdateObserver<T> implements Consumer<Resource> {
    public final ResourcePresenterImpl presenter;

    @Override
    public void accept(Resource updated) {
        // Matched by type, not id; the replacement's own localId then drives any resumed
        // countdown.
        if (this.presenter.getResource().getResourceType() == updated.getResourceType()) {
            this.presenter.setResource(updated);
            ObriVanItemContract view = this.presenter.view;
            if (view != null) {
                view.showResourceAmount(this.presenter.getResource());
            }

        }
    }

    public ResourceUpdateObserver(ResourcePresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

}
