/*
 * Presenter contract for the resource bar: binding and unbinding a view, storing a selection, and
 * redrawing.
 */
package resource.bottombar;

import app.resource.ResourcePngImages;
import app.resource.Resource;

import kotlin.Pair;

public interface ResourceBottomBarPresenter {
  void attach(ResourceBottomBarView view);

  void detach();

  void onResourceUpdated(Pair<ResourcePngImages, Resource>resource);

  void refresh();
}
