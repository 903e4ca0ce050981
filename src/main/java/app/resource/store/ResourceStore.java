/*
 * Keeps resources keyed by image, merges updates into them, saves the selected resource type and
 * returns the currently selected pair.
 */
package app.resource.store;

import app.resource.Resource;
import app.resource.ResourcePngImages;

import kotlin.Pair;

import java.util.Map;

public interface ResourceStore {

    void saveSelectedResourceType(int resourceType);

    void mergeResources(Map<ResourcePngImages, Resource> map);

    Pair<ResourcePngImages, Resource> findCurrent();

    Map<ResourcePngImages, Resource> getResources();
}
