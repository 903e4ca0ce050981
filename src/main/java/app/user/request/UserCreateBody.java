/*
 * Body for creating a user on a server, carrying the server id and push token set through the
 * Lombok constructor.
 */
package app.user.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public final class UserCreateBody {

    @SerializedName("server_id")
    public final long serverId;

    @SerializedName("push_token")
    public final String pushToken;

}
