package app.resource.store;

import app.resource.Resource;
import app.resource.ResourcePngImages;

import i.f_2;

import java.util.Map;

public interface ResourceStore {

    void saveLevel(int selectedResource);

    void mergeResources(Map<ResourcePngImages, Resource> map);

    /**
     * The resource in the pair can be null when the lookup falls back.
     */
    f_2<ResourcePngImages, Resource> findCurrent();

    Map<ResourcePngImages, Resource> getResources();
}
