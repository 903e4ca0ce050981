/*
 * As a subclass of UserResponse, this class has Gson fill the user and advanced stat lists too.
 * callSuper makes equals and hashCode compare those inherited fields as well as the two lists
 * declared here.
 */
package app.user.response;

import app.resource.Resource;
import app.resource.ResourcePngImages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The updated user, plus the resources the update unlocked and their images.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public final class UserUpdateResponse extends UserResponse {

    @SerializedName("updated_resources")
    public List<Resource> updatedResources;

    @SerializedName("resources_images")
    public List<ResourcePngImages> resourcesImages;

}
