/*
 * Declares the quest endpoints for Retrofit, which builds the implementation. Each call POSTs a
 * JSON body with the GOOGLE_TOKEN and DEVICE_UUID headers and emits one parsed response through a
 * Single. The leading slash makes each path resolve from the host root of the base URL.
 */
package com.ixritro.craftandfight.networking.quests;

import app.quests.body.QuestAchievementsBody;
import app.quests.body.QuestDailyBody;
import app.quests.model.QuestAchievementsResponse;
import app.quests.model.QuestDailyResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface QuestsRetrofitApi {
    @Headers("Content-Type: application/json")
    @POST("/quest/achievement/getQuests")
    Single<QuestAchievementsResponse> getAchievements(@Header("GOOGLE_TOKEN") String token, @Header("DEVICE_UUID") String deviceUUID, @Body QuestAchievementsBody request);

    @Headers("Content-Type: application/json")
    @POST("/quest/daily/getQuests")
    Single<QuestDailyResponse> getDailyQuests(@Header("GOOGLE_TOKEN") String token, @Header("DEVICE_UUID") String deviceUUID, @Body QuestDailyBody request);
}
