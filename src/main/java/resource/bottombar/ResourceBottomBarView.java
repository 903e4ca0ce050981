/*
 * Resource bar view: draws the full resource map with a selected entry, or one changed resource.
 */
package resource.bottombar;

import app.resource.ResourcePngImages;
import app.resource.Resource;

import kotlin.Pair;

import java.util.Map;

public interface ResourceBottomBarView {
  void showResources(Map<ResourcePngImages, Resource> resourceBox, Pair<ResourcePngImages, Resource>selectedResource);

  void showResourceUpdate(Resource updatedResources);
}
