/*
 * Retrofit calls that fetch the user's Firebase topics and send a push token to the server, each
 * identified by the GOOGLE_TOKEN and DEVICE_UUID headers.
 */
package com.ixritro.craftandfight.networking.firebase;

import app.firebase.body.PushTokenBody;
import app.firebase.response.FirebaseTopicsResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FirebaseRetrofitApi {

    @POST("/getFirebaseTopics")
    @Headers({"Content-Type: application/json"})
    Single<FirebaseTopicsResponse> getFirebaseTopics(@Header("GOOGLE_TOKEN") String googleToken,
                                                     @Header("DEVICE_UUID") String deviceUuid);

    @POST("/updatePushToken")
    @Headers({"Content-Type: application/json"})
    Completable updatePushToken(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid,
                                @Body PushTokenBody request);

}
