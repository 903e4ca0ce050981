/*
 * Resource display the ObriVan presenter redraws: cleared, then refilled one resource at a time.
 */
package app.obrivan;

import app.resource.Resource;
import app.resource.ResourcePngImages;

import org.jetbrains.annotations.NotNull;

public interface ObriVanView {
    void showResource(@NotNull Resource resource, ResourcePngImages pngImage);

    void clearResources();
}
