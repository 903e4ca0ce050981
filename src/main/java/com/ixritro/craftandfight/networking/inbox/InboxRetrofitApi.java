/*
 * Retrofit calls for the user's inbox, all posting JSON with the GOOGLE_TOKEN and DEVICE_UUID
 * headers. collect posts a CollectBody and yields no data, and the other two calls take the same
 * InboxBody type, returning either the unread count or the full inbox.
 */
package com.ixritro.craftandfight.networking.inbox;

import app.inbox.body.CollectBody;
import app.inbox.body.InboxBody;
import app.inbox.model.InboxResponse;
import app.inbox.model.UserInboxUnreadResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface InboxRetrofitApi {

    /**
     * Completable means a successful collect returns nothing, so a refreshed inbox or unread count
     * has to be fetched through the Single calls below.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/inbox/collect")
    Completable collect(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid, @Body CollectBody collectBody);

    @Headers({"Content-Type: application/json"})
    @POST("/inbox/getUnreadMessageCount")
    Single<UserInboxUnreadResponse> getUnreadMessages(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid, @Body InboxBody inboxBody);

     @Headers({"Content-Type: application/json"})
     @POST("/inbox/getInboxForUser")
     Single<InboxResponse> getInbox(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid, @Body InboxBody inboxBody);

}
