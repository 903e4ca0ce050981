/*
 * Rename reply with a success flag and the resulting user, both mutable and filled by Gson.
 */
package app.user.response;

import app.model.user.User;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public final class UserNameUpdateResponse {

    @SerializedName("user")
    public User user;

    @SerializedName("success")
    public boolean success;

}
