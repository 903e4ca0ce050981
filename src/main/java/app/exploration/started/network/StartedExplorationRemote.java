/*
 * RetrofitServiceBase implementation of StartedExplorationApi against ExplorationRetrofitApi,
 * built by injection with the OkHttp client and the not-logged-device subject.
 * getStartedExploration rejects null arguments by name and builds the Retrofit call from
 * restAdapter(). It wraps that call with the base class's handleSingleErrors and checks that the
 * wrapped Single is non-null before returning it.
 */
package app.exploration.started.network;

import app.network.api.RetrofitServiceBase;
import app.device.response.NotLoggedDeviceResponse;
import app.exploration.started.model.StartedExplorationResponse;
import app.exploration.started.request.StartedExplorationRequest;

import com.ixritro.craftandfight.networking.exploration.base.ExplorationRetrofitApi;

import io.reactivex.subjects.Subject;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public final class StartedExplorationRemote
    extends RetrofitServiceBase<ExplorationRetrofitApi>
    implements StartedExplorationApi
{

    @Inject
    public StartedExplorationRemote(OkHttpClient okHttpClient, Subject<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
        super(okHttpClient, notLoggedDeviceSubject);
        // A null dependency is reported as a NullPointerException that names okHttpClient or
        // notLoggedDeviceSubject.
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

    @Override
    public Class<ExplorationRetrofitApi> getApiClass() {
        return ExplorationRetrofitApi.class;
    }

    @Override
    public Single<StartedExplorationResponse> getStartedExploration(String googleToken, String deviceUuid,
                                                               StartedExplorationRequest request) {
        // Checked in argument order, so only the first null is reported; the messages use
        // deviceUUID and body as names.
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
        Single<StartedExplorationResponse> single = handleSingleErrors(
            restAdapter().getStartedExploration(googleToken, deviceUuid, request));
        // Fails with a NullPointerException instead of handing callers a null Single.
        Intrinsics.checkExpressionValueIsNotNull(single, "restAdapter().getStarted\u2026handleLoggedDeviceError()");
        return single;
    }
}
