package app.exploration.dungeons.network;

import app.network.api.RetrofitServiceBase;
import app.device.response.NotLoggedDeviceResponse;
import app.dungeon.model.DungeonGetResponse;
import app.dungeon.model.DungeonStartResponse;
import app.exploration.dungeons.request.DungeonGetBody;
import app.exploration.dungeons.request.DungeonStartBody;

import com.ixritro.craftandfight.networking.exploration.dungeons.DungeonsRetrofitApi;

import h.b.j0.d;
import h.b.w;

import i.p.c.h_2;

import javax.inject.Inject;

import k.a0;

/**
 * Client for both dungeon endpoints. Each method checks its three arguments, then wraps the stream
 * with handleSingleErrors.
 */
public final class DungeonsApiRemote
    extends RetrofitServiceBase<DungeonsRetrofitApi>
    implements DungeonsApi {

    @Inject
    public DungeonsApiRemote(a0 okHttpClient,
                             d<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
        // super must come first in Java, so the base constructor sees the arguments before they
        // are checked.
        super(okHttpClient, notLoggedDeviceSubject);
        if (okHttpClient == null) {
            h_2.a("okHttpClient");
            // If h_2.a returns normally, throw null still ends the constructor with a
            // NullPointerException.
            throw null;
        }
        if (notLoggedDeviceSubject == null) {
            h_2.a("notLoggedDeviceSubject");
            throw null;
        }
    }

    @Override
    public Class<DungeonsRetrofitApi> getApiClass() {
        // Must name the same interface as the RetrofitServiceBase type argument.
        return DungeonsRetrofitApi.class;
    }

    @Override
    public w<DungeonGetResponse> getDungeons(String googleToken,
                                             String deviceUuid,
                                             DungeonGetBody request) {
        // The first null among token, device id and body stops the call, and no request is built.
        if (googleToken == null) {
            h_2.a("googleToken");
            throw null;
        }
        if (deviceUuid == null) {
            h_2.a("deviceUUID");
            throw null;
        }
        if (request == null) {
            h_2.a("body");
            throw null;
        }
        // Callers only ever get the wrapped stream, never the raw one.
        w<DungeonGetResponse> single = handleSingleErrors(
            restAdapter().getDungeons(googleToken, deviceUuid, request));
        h_2.a(single, "restAdapter().getDungeon\u2026handleLoggedDeviceError()");
        return single;
    }

    @Override
    public w<DungeonStartResponse> startDungeon(String googleToken,
                                                String deviceUuid,
                                                DungeonStartBody request) {
        // Same checks in the same order as getDungeons.
        if (googleToken == null) {
            h_2.a("googleToken");
            throw null;
        }
        if (deviceUuid == null) {
            h_2.a("deviceUUID");
            throw null;
        }
        if (request == null) {
            h_2.a("body");
            throw null;
        }
        w<DungeonStartResponse> single = handleSingleErrors(
            restAdapter().startDungeon(googleToken, deviceUuid, request));
        h_2.a(single, "restAdapter().startDunge\u2026handleLoggedDeviceError()");
        return single;
    }
}
