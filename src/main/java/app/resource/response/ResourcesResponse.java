/*
 * Gson-filled response holding the user's resources and their image records as two lists, with
 * value equality over both.
 */
package app.resource.response;

import app.resource.Resource;
import app.resource.ResourcePngImages;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResourcesResponse {

    @SerializedName("resources")
    public List<Resource> resources;

    @SerializedName("resources_images")
    public List<ResourcePngImages> resourcesImages;

    public final List<Resource> getResources() {
        return resources;
    }

    public final List<ResourcePngImages> getResourcesImages() {
        return resourcesImages;
    }

    @Override public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ResourcesResponse) {
                ResourcesResponse that = (ResourcesResponse) other;
                // Intrinsics.areEqual is a null-safe equals, so two responses whose lists are both
                // null are equal, and non-null lists compare element by element through
                // List.equals.
                return Intrinsics.areEqual(resources, that.resources)
                        && Intrinsics.areEqual(resourcesImages, that.resourcesImages);
            }
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Combines the two list hashes with multiplier 31, counting a null list as 0; for example
        // both null gives 0, and an empty resources list with null images gives 1 * 31 = 31.
        return (resources != null ? resources.hashCode() : 0) * 31
                + (resourcesImages != null ? resourcesImages.hashCode() : 0);
    }

    @Override public String toString() {
        return "ResourcesResponse(resources=" + resources + ", images=" + resourcesImages + ")";
    }
}
