/*
 * The User is nested under the single key user; the final field fixes which object is sent, not
 * its contents.
 */
package app.user.request;

import app.model.user.User;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Carries the whole user; the server takes its experience and basic stats.
 */
@Data
public final class UserUpdateBody {

    @SerializedName("user")
    public final User user;

}
