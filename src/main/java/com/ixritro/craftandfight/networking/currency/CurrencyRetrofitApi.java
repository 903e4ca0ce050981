/*
 * Retrofit calls for the user's currencies, each sending the GOOGLE_TOKEN and DEVICE_UUID headers
 * with a JSON body. One call reports a watched rewarded commercial and the other fetches the
 * current CurrenciesResponse.
 */
package com.ixritro.craftandfight.networking.currency;

import app.currency.request.RewardedCommercialWatchRequest;
import app.currency.request.UserCurrencyRequest;
import app.currency.response.CurrenciesResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CurrencyRetrofitApi {

    /**
     * As a Completable this call signals only success or failure, and any response body is
     * discarded, so no updated currency values come back from it; getUserCurrency has to be called
     * for those.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/itemsCurrency/rewardedCommercialWatch")
    Completable addCommercialReward(@Header("GOOGLE_TOKEN") String googleToken,
                                         @Header("DEVICE_UUID") String deviceUuid,
                                         @Body RewardedCommercialWatchRequest request);

    @Headers({"Content-Type: application/json"})
    @POST("/itemsCurrency/getUserCurrencies")
    Single<CurrenciesResponse> getUserCurrency(@Header("GOOGLE_TOKEN") String googleToken,
                                              @Header("DEVICE_UUID") String deviceUuid,
                                              @Body UserCurrencyRequest request);

}
