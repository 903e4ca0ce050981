/*
 * JSON body reporting a watched rewarded ad, with snake_case keys. Lombok builds a constructor
 * that takes the user id, currency type code, amount and ad type in that order.
 */
package app.currency.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public final class RewardedCommercialWatchRequest {
    @SerializedName("user_id")
    public final long userId;

    @SerializedName("type_of_currency")
    public final int typeOfCurrency;

    @SerializedName("amount")
    public final int amount;

    @SerializedName("ad_type")
    public final String adType;

}
