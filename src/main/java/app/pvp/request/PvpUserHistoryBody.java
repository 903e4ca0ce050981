/*
 * Request body holding one user id under user_id, fixed at construction.
 */
package app.pvp.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public final class PvpUserHistoryBody {
    @SerializedName("user_id")
    public final long userId;
}
