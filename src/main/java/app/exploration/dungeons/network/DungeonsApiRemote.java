/*
 * Network implementation of DungeonsApi built on RetrofitServiceBase, which receives the OkHttp
 * client and the not-logged-device subject through the injected constructor. Each call first
 * rejects null arguments with a NullPointerException that names the parameter. It then asks
 * restAdapter() for the matching DungeonsRetrofitApi call and wraps the resulting Single in the
 * base class's handleSingleErrors. Before returning, it checks that the wrapped Single is not
 * null.
 */
package app.exploration.dungeons.network;

import app.network.api.RetrofitServiceBase;
import app.device.response.NotLoggedDeviceResponse;
import app.dungeon.model.DungeonGetResponse;
import app.dungeon.model.DungeonStartResponse;
import app.exploration.dungeons.request.DungeonGetBody;
import app.exploration.dungeons.request.DungeonStartBody;

import com.ixritro.craftandfight.networking.exploration.dungeons.DungeonsRetrofitApi;

import io.reactivex.subjects.Subject;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public final class DungeonsApiRemote
    extends RetrofitServiceBase<DungeonsRetrofitApi>
    implements DungeonsApi {

    @Inject
    public DungeonsApiRemote(OkHttpClient okHttpClient,
                             Subject<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
        super(okHttpClient, notLoggedDeviceSubject);
        // Kotlin's checkParameterIsNotNull throws a NullPointerException whose message names the
        // parameter, so a null dependency is reported by name.
        if (okHttpClient == null) {
            Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
            // checkParameterIsNotNull throws a NullPointerException first; throw null is never reached.
            throw null;
        }
        if (notLoggedDeviceSubject == null) {
            Intrinsics.checkParameterIsNotNull(notLoggedDeviceSubject, "notLoggedDeviceSubject");
            throw null;
        }
    }

    /**
     * Supplies the base class with the class object for its type parameter, DungeonsRetrofitApi.
     */
    @Override
    public Class<DungeonsRetrofitApi> getApiClass() {
        return DungeonsRetrofitApi.class;
    }

    @Override
    public Single<DungeonGetResponse> getDungeons(String googleToken,
                                             String deviceUuid,
                                             DungeonGetBody request) {
        // The three checks run in argument order, so when several arguments are null only the
        // first is reported; the messages use the names deviceUUID and body rather than the Java
        // parameter names.
        if (googleToken == null) {
            Intrinsics.checkParameterIsNotNull(googleToken, "googleToken");
            throw null;
        }
        if (deviceUuid == null) {
            Intrinsics.checkParameterIsNotNull(deviceUuid, "deviceUUID");
            throw null;
        }
        if (request == null) {
            Intrinsics.checkParameterIsNotNull(request, "body");
            throw null;
        }
        // The Retrofit call is built first and then passed to handleSingleErrors; the Single that
        // method returns is what callers subscribe to.
        Single<DungeonGetResponse> single = handleSingleErrors(
            restAdapter().getDungeons(googleToken, deviceUuid, request));
        // Throws a NullPointerException if handleSingleErrors returned null, so callers never
        // receive a null Single.
        Intrinsics.checkExpressionValueIsNotNull(single, "restAdapter().getDungeon\u2026handleLoggedDeviceError()");
        return single;
    }

    @Override
    public Single<DungeonStartResponse> startDungeon(String googleToken,
                                                String deviceUuid,
                                                DungeonStartBody request) {
        if (googleToken == null) {
            Intrinsics.checkParameterIsNotNull(googleToken, "googleToken");
            throw null;
        }
        if (deviceUuid == null) {
            Intrinsics.checkParameterIsNotNull(deviceUuid, "deviceUUID");
            throw null;
        }
        if (request == null) {
            Intrinsics.checkParameterIsNotNull(request, "body");
            throw null;
        }
        // Same flow as getDungeons, but against the startDungeon endpoint with a DungeonStartBody.
        Single<DungeonStartResponse> single = handleSingleErrors(
            restAdapter().startDungeon(googleToken, deviceUuid, request));
        Intrinsics.checkExpressionValueIsNotNull(single, "restAdapter().startDunge\u2026handleLoggedDeviceError()");
        return single;
    }
}
