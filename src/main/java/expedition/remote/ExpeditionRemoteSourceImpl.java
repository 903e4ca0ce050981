/*
 * Retrofit-backed ExpeditionRemoteSource. It passes the token, device UUID and body to the
 * matching ExpeditionRetrofitApi method from the inherited restAdapter(). It then returns that
 * Single through the base class's handleLoggedDeviceError, with both calls wrapped the same way.
 * The injected HTTP client and not-logged-device subject are handed to RetrofitServiceBase, which
 * owns them.
 */
package expedition.remote;

import app.device.response.NotLoggedDeviceResponse;
import app.network.api.RetrofitServiceBase;
import com.ixritro.craftandfight.networking.exploration.expedition.ExpeditionRetrofitApi;
import expedition.model.ExpeditionResponse;
import expedition.model.ExpeditionStartResponse;
import expedition.remote.body.GetExpeditionBody;
import expedition.remote.body.StartExpeditionBody;

import io.reactivex.subjects.Subject;
import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public final class ExpeditionRemoteSourceImpl extends RetrofitServiceBase<ExpeditionRetrofitApi> implements ExpeditionRemoteSource {
    /**
     * Tells the generic base which Retrofit interface to serve; restAdapter() is typed to this
     * class, which is why the calls below compile against it.
     */
    @Override
    public Class<ExpeditionRetrofitApi> getApiClass() {
        return ExpeditionRetrofitApi.class;
    }

    @Inject
    public ExpeditionRemoteSourceImpl(OkHttpClient okHttpClient, Subject<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
        super(okHttpClient, notLoggedDeviceSubject);
    }

    @Override
    public Single<ExpeditionResponse> getExpedition(String googleToken, String deviceUUID, GetExpeditionBody body) {
        // Retrofit's RxJava Single is cold, so no request is sent until something subscribes to
        // the returned Single.
        Single<ExpeditionResponse> listSingle = restAdapter().getExpedition(googleToken, deviceUUID, body);
        return handleLoggedDeviceError(listSingle);
    }

    @Override
    public Single<ExpeditionStartResponse> startExpedition(String googleToken, String deviceUUID, StartExpeditionBody body) {
        // Built the same way as getExpedition and passed through the same error wrapper, so both
        // endpoints share one handling path.
        Single<ExpeditionStartResponse> listSingle = restAdapter().startExpedition(googleToken, deviceUUID, body);
        return handleLoggedDeviceError(listSingle);
    }
}
