/*
 * Receives each resource update and shows it on the presenter's current view; updates arriving
 * while no view is attached are dropped.
 */
package resource.bottombar;

import app.resource.Resource;

import io.reactivex.functions.Consumer;

public final class ResourceUpdateConsumer<T> implements Consumer<Resource> {
  private final ResourceBottomBarPresenterImpl presenter;

  public final void accept(Resource resource) {
    ResourceBottomBarView view = presenter.view;
    if (view != null) {
      view.showResourceUpdate(resource);
    }
  }

  public ResourceUpdateConsumer(ResourceBottomBarPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
