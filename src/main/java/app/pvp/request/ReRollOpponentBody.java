/*
 * isFromAd travels as is_from_ad beside the user id, and both are fixed at construction.
 */
package app.pvp.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public final class ReRollOpponentBody {
    @SerializedName("user_id")
    public final long userId;

    @SerializedName("is_from_ad")
    public final boolean isFromAd;
}
