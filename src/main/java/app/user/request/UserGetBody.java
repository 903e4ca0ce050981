/*
 * Body for fetching a user by character id, with the push token sent along.
 */
package app.user.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public final class UserGetBody {

    @SerializedName("character_id")
    public final long characterId;

    @SerializedName("push_token")
    public final String pushToken;

}
