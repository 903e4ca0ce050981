/*
 * Body for renaming a user: the user id and the new name, both fixed at construction.
 */
package app.user.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public final class UserNameUpdateBody {

    @SerializedName("user_id")
    public final long userId;

    @SerializedName("user_name")
    public final String userName;

}
