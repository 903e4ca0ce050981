/*
 * Completes a single craft on success: it publishes the spent resource and a RESUME lifecycle
 * event, hides loading, clears the presenter's busy flag and then shows the crafted item.
 */
package app.obrivan.presentation;

import app.lifecycle.LifeCycleEvent;
import app.inventory.item.InventoryItem;
import app.resource.Resource;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoadSuccessConsumer<T> implements Consumer<InventoryItem> {
  public final ObriVanPresenterImpl presenter;
  public final Resource resource;

  @Override
  public void accept(InventoryItem item) {
    ObriVanPresenterImpl.getResourceUpdateSubject(this.presenter).onNext(this.resource);
    ObriVanPresenterImpl.getObriVanLifeCycleSubject(this.presenter).onNext(LifeCycleEvent.RESUME);
    ObriVanView view = this.presenter.view;
    if (view != null) {
      view.hideLoading();
    }
    // busy is cleared before showItem, so a new craft can start even while the item is being
    // shown.
    presenter.busy = false;
    ObriVanView view2 = presenter.view;
    if (view2 != null) {
      if (item == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      view2.showItem(item);
    }
  }

  public LoadSuccessConsumer(ObriVanPresenterImpl presenter, Resource resource) {
    this.presenter = presenter;
    this.resource = resource;
  }
}
