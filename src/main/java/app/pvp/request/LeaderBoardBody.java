/*
 * Paging request: offset and limit go out as plain ints beside the user id and Google token, all
 * fixed once through the Lombok constructor.
 */
package app.pvp.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public final class LeaderBoardBody {
    @SerializedName("user_id")
    public final long userId;

    @SerializedName("google_token")
    public final String googleToken;

    @SerializedName("offset")
    public final int offset;

    @SerializedName("limit")
    public final int limit;
}
