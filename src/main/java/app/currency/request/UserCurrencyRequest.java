/*
 * JSON body for the currency lookup. Lombok generates a constructor that takes the user id.
 */
package app.currency.request;

import com.google.gson.annotations.SerializedName;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class UserCurrencyRequest {
    @SerializedName("user_id")
    public final long userId;

}
