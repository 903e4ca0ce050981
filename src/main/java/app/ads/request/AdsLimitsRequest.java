/*
 * JSON request body holding only the user id, sent under the key user_id.
 */
package app.ads.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public final class AdsLimitsRequest {

    @SerializedName("user_id")
    public final long userId;

}
