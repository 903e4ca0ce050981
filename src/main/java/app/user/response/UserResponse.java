/*
 * Gson fills these public fields from the reply. The three lists keep the order the server sent
 * and are null when their key is missing. UserUpdateResponse extends this class, so it inherits
 * all four fields.
 */
package app.user.response;

import app.inventory.item.AdvancedStat;
import app.model.user.User;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * The user with its three advanced stat groups, as getUser and createUser return them.
 */
@Data
public class UserResponse {

    @SerializedName("user")
    public User user;

    @SerializedName("offensive_advanced_stats")
    public List<AdvancedStat> offensiveAdvancedStats;

    @SerializedName("defensive_advanced_stats")
    public List<AdvancedStat> defensiveAdvancedStats;

    @SerializedName("util_advanced_stats")
    public List<AdvancedStat> utilAdvancedStats;

}
