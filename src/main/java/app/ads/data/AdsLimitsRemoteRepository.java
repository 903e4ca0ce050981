/*
 * Fetches ad limits over the network. The base class builds the Retrofit proxy for the interface
 * that getApiClass returns, and the call's result is wrapped in the base class's single-value
 * error handling.
 */
package app.ads.data;

import com.ixritro.craftandfight.networking.ads.AdsRetrofitApi;

import app.ads.request.AdsLimitsRequest;
import app.ads.response.AdsLimitsResponse;
import app.device.response.NotLoggedDeviceResponse;
import app.network.api.RetrofitServiceBase;

import io.reactivex.subjects.Subject;
import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public final class AdsLimitsRemoteRepository
        extends RetrofitServiceBase<AdsRetrofitApi>
        implements AdsRepository {

    @Inject
    public AdsLimitsRemoteRepository(OkHttpClient okHttpClient,
                                     Subject<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
        // The injected client and not-logged-device subject are passed to the base class
        // unchanged.
        super(okHttpClient, notLoggedDeviceSubject);
    }

    @Override
    public Class<AdsRetrofitApi> getApiClass() {
        return AdsRetrofitApi.class;
    }

    @Override
    public Single<AdsLimitsResponse> getAdsLimits(String googleToken, String deviceUUID, AdsLimitsRequest body) {
        // The token and device UUID go as separate call arguments, apart from the JSON body.
        return handleSingleErrors(getRestAdapter().getAdsLimits(googleToken, deviceUUID, body));
    }
}
