/*
 * Retrofit call that posts a StartedExplorationRequest to /exploration/getStartedExploration with
 * the two identity headers and emits one StartedExplorationResponse, or an error.
 */
package com.ixritro.craftandfight.networking.exploration.base;

import app.exploration.started.request.StartedExplorationRequest;
import app.exploration.started.model.StartedExplorationResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ExplorationRetrofitApi {

    /**
     * Nothing is sent until the returned Single is subscribed, and each new subscription repeats
     * the request.
     */
    @POST("/exploration/getStartedExploration")
    @Headers({"Content-Type: application/json"})
    Single<StartedExplorationResponse> getStartedExploration(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid,
                                                             @Body StartedExplorationRequest startedExplorationRequest);


}
