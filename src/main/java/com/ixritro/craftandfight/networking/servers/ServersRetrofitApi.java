/*
 * Declares the server list endpoint for Retrofit. Unlike the quest, resource and user calls, it
 * sends only the GOOGLE_TOKEN header, with no DEVICE_UUID.
 */
package com.ixritro.craftandfight.networking.servers;

import app.servers.body.GetServersBody;
import app.servers.response.ServersResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ServersRetrofitApi {
    @Headers("Content-Type: application/json")
    @POST("/v1/getServers")
    Single<ServersResponse> getServers(@Header("GOOGLE_TOKEN") String token, @Body GetServersBody request);
}
