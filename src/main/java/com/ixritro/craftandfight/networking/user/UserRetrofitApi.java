/*
 * Declares the user account endpoints for Retrofit: create, delete, get, rename and update. Each
 * POSTs a JSON body with the GOOGLE_TOKEN and DEVICE_UUID headers. Create and get share the
 * UserResponse type, while rename and update each parse their own response type.
 */
package com.ixritro.craftandfight.networking.user;

import app.user.request.UserCreateBody;
import app.user.request.UserDeleteBody;
import app.user.request.UserGetBody;
import app.user.request.UserNameUpdateBody;
import app.user.request.UserUpdateBody;
import app.user.response.UserNameUpdateResponse;
import app.user.response.UserResponse;
import app.user.response.UserUpdateResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserRetrofitApi {
    @Headers("Content-Type: application/json")
    @POST("/user/createUser")
    Single<UserResponse> createUser(@Header("GOOGLE_TOKEN") String token, @Header("DEVICE_UUID") String deviceUUID, @Body UserCreateBody request);

    /**
     * Delete returns a Completable, so callers learn only whether the request succeeded and get no
     * user data back.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/deleteUser")
    io.reactivex.Completable deleteUser(@Header("GOOGLE_TOKEN") String token, @Header("DEVICE_UUID") String deviceUUID, @Body UserDeleteBody request);

    @Headers("Content-Type: application/json")
    @POST("/user/getUser")
    Single<UserResponse> getUser(@Header("GOOGLE_TOKEN") String token, @Header("DEVICE_UUID") String deviceUUID, @Body UserGetBody request);

    @Headers("Content-Type: application/json")
    @POST("/user/updateUserName")
    Single<UserNameUpdateResponse> updateUserName(@Header("GOOGLE_TOKEN") String token, @Header("DEVICE_UUID") String deviceUUID, @Body UserNameUpdateBody request);

    /**
     * This path carries a v1 segment and takes a full UserUpdateBody, separate from the name-only
     * update above.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/v1/updateUser")
    Single<UserUpdateResponse> updateUser(@Header("GOOGLE_TOKEN") String token, @Header("DEVICE_UUID") String deviceUUID, @Body UserUpdateBody request);
}
