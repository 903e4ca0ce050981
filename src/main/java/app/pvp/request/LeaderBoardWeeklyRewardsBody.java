/*
 * Request body pairing the user id with the Google token, both set only through the Lombok
 * constructor.
 */
package app.pvp.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public final class LeaderBoardWeeklyRewardsBody {
    @SerializedName("user_id")
    public final long userId;

    @SerializedName("google_token")
    public final String googleToken;
}
