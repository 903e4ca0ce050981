/*
 * Map step that pairs the response's resource images with its resources through
 * Extensions.zipToMap, merges the result into the resource store, and returns the response.
 */
package app.user.presenter;

import app.resource.Resource;
import app.resource.ResourcePngImages;
import app.resource.response.ResourcesResponse;
import app.util.ext.Extensions;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public final class ResourcesSaver<T, R> implements Function<T, R> {

  public final UserSyncManager owner;

  @Override
  public Object apply(Object obj) {
    ResourcesResponse it = (ResourcesResponse) obj;

    // An exception thrown inside an RxJava map turns the Single into an error, so a missing or
    // empty resource list fails the whole fetch.
    if (it.getResources() == null || it.getResources().isEmpty()) {
      throw new IllegalStateException("Resources are empty");
    }

    Map<ResourcePngImages, Resource> resourceImgMap = null;
    List<ResourcePngImages> list = it.getResourcesImages();
    if (list != null) {
      resourceImgMap = Extensions.zipToMap(list, it.getResources());
    }
    // Reached when the image list is null or zipToMap returns null.
    if (resourceImgMap == null) {
      throw new NullPointerException();
    }
    owner.resourceBox.mergeResources(resourceImgMap);
    return it;
  }

  public ResourcesSaver(UserSyncManager owner) {
    this.owner = owner;
  }
}
