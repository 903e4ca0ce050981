/*
 * Declares two resource endpoints for Retrofit. Both POST JSON with the GOOGLE_TOKEN and
 * DEVICE_UUID headers. The read comes back as a Single, and the update comes back as a
 * Completable.
 */
package com.ixritro.craftandfight.networking.resource;

import app.resource.body.ResourcesForUserBody;
import app.resource.body.UpdateResourceBody;
import app.resource.response.ResourcesResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ResourceRetrofitApi {
    @Headers("Content-Type: application/json")
    @POST("/resource/v1/getResourcesForUser")
    Single<ResourcesResponse> getResourcesForUser(@Header("GOOGLE_TOKEN") String token, @Header("DEVICE_UUID") String deviceUUID, @Body ResourcesForUserBody request);

    /**
     * A Completable reports only success or failure, so any body the server returns here is not
     * parsed.
     */
    @Headers("Content-Type: application/json")
    @POST("/resource/updateResource")
    io.reactivex.Completable updateResource(@Header("GOOGLE_TOKEN") String token, @Header("DEVICE_UUID") String deviceUUID, @Body UpdateResourceBody request);
}
