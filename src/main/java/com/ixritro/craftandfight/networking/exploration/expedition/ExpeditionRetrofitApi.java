/*
 * Retrofit calls under /exploration/expedition. startExpedition posts a StartExpeditionBody and
 * emits an ExpeditionStartResponse, while getExpedition posts a GetExpeditionBody and emits an
 * ExpeditionResponse. Both send the GOOGLE_TOKEN and DEVICE_UUID headers and produce one value or
 * an error for each subscription.
 */
package com.ixritro.craftandfight.networking.exploration.expedition;

import expedition.remote.body.GetExpeditionBody;
import expedition.remote.body.StartExpeditionBody;
import expedition.model.ExpeditionResponse;
import expedition.model.ExpeditionStartResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ExpeditionRetrofitApi {

    @POST("/exploration/expedition/startExpedition")
    @Headers({"Content-Type: application/json"})
    Single<ExpeditionStartResponse> startExpedition(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid,
                                                     @Body StartExpeditionBody startExpeditionBody);

    @POST("/exploration/expedition/getExpedition")
    @Headers({"Content-Type: application/json"})
    Single<ExpeditionResponse> getExpedition(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid,
                                             @Body GetExpeditionBody getExpeditionBody);


}
