package app.user.response;

import app.inventory.item.AdvancedStat;
import app.model.user.User;
import app.resource.Resource;
import app.resource.ResourcePngImages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Like UserResponse, plus the resources the update unlocked and their images.
 */
@Data
public final class UserUpdateResponse {

    @SerializedName("user")
    public User user;

    @SerializedName("offensive_advanced_stats")
    public List<AdvancedStat> offensiveAdvancedStats;

    @SerializedName("defensive_advanced_stats")
    public List<AdvancedStat> defensiveAdvancedStats;

    @SerializedName("util_advanced_stats")
    public List<AdvancedStat> utilAdvancedStats;

    @SerializedName("updated_resources")
    public List<Resource> updatedResources;

    @SerializedName("resources_images")
    public List<ResourcePngImages> resourcesImages;

}
