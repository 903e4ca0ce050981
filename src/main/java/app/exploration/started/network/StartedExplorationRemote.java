package app.exploration.started.network;

import app.network.api.RetrofitServiceBase;
import app.device.response.NotLoggedDeviceResponse;
import app.exploration.started.model.StartedExplorationResponse;
import app.exploration.started.request.StartedExplorationRequest;

import com.ixritro.craftandfight.networking.exploration.base.ExplorationRetrofitApi;

import h.b.j0.d;
import h.b.w;

import i.p.c.h_2;

import javax.inject.Inject;

import k.a0;

/**
 * Client for the started-exploration endpoint. It checks each argument, then routes the call
 * through handleSingleErrors before returning it.
 */
public final class StartedExplorationRemote
    extends RetrofitServiceBase<ExplorationRetrofitApi>
    implements StartedExplorationApi
{

    @Inject
    public StartedExplorationRemote(a0 okHttpClient, d<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
        // Java requires super first, so the base constructor receives both arguments before the
        // null checks below run.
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
    public Class<ExplorationRetrofitApi> getApiClass() {
        // Must name the same interface as the type argument given to RetrofitServiceBase.
        return ExplorationRetrofitApi.class;
    }

    @Override
    public w<StartedExplorationResponse> getStartedExploration(String googleToken, String deviceUuid,
                                                               StartedExplorationRequest request) {
        // Arguments are checked in the order token, device id, body. The first null stops the call
        // before any request is built.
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
        // Callers only ever get the wrapped stream, never the raw one from restAdapter().
        w<StartedExplorationResponse> single = handleSingleErrors(
            restAdapter().getStartedExploration(googleToken, deviceUuid, request));
        h_2.a(single, "restAdapter().getStarted\u2026handleLoggedDeviceError()");
        return single;
    }
}
