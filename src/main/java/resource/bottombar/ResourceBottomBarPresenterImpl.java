/*
 * Drives the resource bar from the ResourceStore and a stream of resource updates. attach stores
 * the view, draws the full resource map with the current selection, and subscribes a
 * ResourceUpdateConsumer that reads the public view field on each update. detach clears the
 * subscriptions and the view.
 */
package resource.bottombar;

import app.resource.ResourcePngImages;
import app.resource.Resource;
import app.resource.store.ResourceStore;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class ResourceBottomBarPresenterImpl
    implements ResourceBottomBarPresenter {
  private final ResourceStore resourceBox;

  private final Observable<Resource> resourceUpdates;

  /**
   * Public so ResourceUpdateConsumer can read it; null while no view is attached, which makes
   * refresh and updates no-ops.
   */
  public ResourceBottomBarView view;

  private final CompositeDisposable disposables;

  /**
   * Each call adds one more subscription; detach removes them all.
   */
  @Override public void attach(ResourceBottomBarView view) {
    this.view = view;
    this.refresh();
    Disposable resourceConsumer = this.resourceUpdates.subscribe(new ResourceUpdateConsumer(this));
    disposables.add(resourceConsumer);
  }

  /**
   * Clearing keeps the container usable, so a later attach receives resource updates again.
   */
  @Override public void detach() {
    disposables.clear();
    view = null;
  }

  @Override public void onResourceUpdated(Pair<ResourcePngImages, Resource> resource) {
    Intrinsics.checkParameterIsNotNull(resource, "resource");
    // Only the resource type of the pair's image side is stored as the selection.
    resourceBox.saveSelectedResourceType(resource.getFirst().getResourceType());
  }

  @Override public void refresh() {
    ResourceBottomBarView view = this.view;
    if (view != null) {
      view.showResources(resourceBox.getResources(), resourceBox.findCurrent());
    }
  }

  @Inject
  public ResourceBottomBarPresenterImpl(ResourceStore resourceBox,
      Observable<Resource> resourceUpdateObservable) {
    super();
    Intrinsics.checkParameterIsNotNull(resourceBox, "resourceBox");
    Intrinsics.checkParameterIsNotNull(resourceUpdateObservable, "resourceUpdateObservable");
    this.resourceBox = resourceBox;
    this.resourceUpdates = resourceUpdateObservable;
    this.disposables = new CompositeDisposable();
  }
}
