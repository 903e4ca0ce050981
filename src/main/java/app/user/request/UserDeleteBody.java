/*
 * Body naming the user to delete by its id under user_id.
 */
package app.user.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public final class UserDeleteBody {

    @SerializedName("user_id")
    public final long userId;

}
