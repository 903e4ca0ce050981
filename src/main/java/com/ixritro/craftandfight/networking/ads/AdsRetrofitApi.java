/*
 * Declares the Retrofit call that posts an AdsLimitsRequest with the caller's GOOGLE_TOKEN and
 * DEVICE_UUID headers and emits one parsed AdsLimitsResponse, or an error, each time the returned
 * Single is subscribed.
 */
package com.ixritro.craftandfight.networking.ads;

import app.ads.request.AdsLimitsRequest;
import app.ads.response.AdsLimitsResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AdsRetrofitApi {

    @Headers({"Content-Type: application/json"})
    @POST("/userAds/getAllAdsForUser")
    Single<AdsLimitsResponse> getAdsLimits(@Header("GOOGLE_TOKEN") String googleToken,
                                          @Header("DEVICE_UUID") String deviceUuid,
                                          @Body AdsLimitsRequest adsLimitsRequest);
}
