/*
 * Retrofit calls under /exploration/dungeon: getDungeons posts a DungeonGetBody and emits a
 * DungeonGetResponse, and startDungeon posts a DungeonStartBody and emits a DungeonStartResponse,
 * both with the GOOGLE_TOKEN and DEVICE_UUID headers.
 */
package com.ixritro.craftandfight.networking.exploration.dungeons;

import app.exploration.dungeons.request.DungeonGetBody;
import app.exploration.dungeons.request.DungeonStartBody;
import app.dungeon.model.DungeonGetResponse;
import app.dungeon.model.DungeonStartResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DungeonsRetrofitApi {

    @POST("/exploration/dungeon/getDungeons")
    @Headers({"Content-Type: application/json"})
    Single<DungeonGetResponse> getDungeons(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid,
                                       @Body DungeonGetBody getDungeonBody);

    /**
     * Because the path starts with a slash, Retrofit resolves it from the host root, so any path
     * segment in the configured base URL is dropped rather than prefixed.
     */
    @POST("/exploration/dungeon/startDungeon")
    @Headers({"Content-Type: application/json"})
    Single<DungeonStartResponse> startDungeon(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid,
                                                            @Body DungeonStartBody startDungeonBody);




}
