/*
 * Calls the currency endpoints through a Retrofit proxy that the base class builds from
 * CurrencyRetrofitApi. Each call sends the Google token and device UUID beside a JSON body. The
 * lookup returns a Single wrapped by handleSingleErrors, and the reward post returns a Completable
 * wrapped by handleCompletableErrors. Code that needs either call must hold this concrete type, as
 * CommercialRewardGatewayImpl does.
 */
package app.currency.data;

import com.ixritro.craftandfight.networking.currency.CurrencyRetrofitApi;

import app.currency.request.RewardedCommercialWatchRequest;
import app.currency.request.UserCurrencyRequest;
import app.currency.response.CurrenciesResponse;
import app.device.response.NotLoggedDeviceResponse;
import app.network.api.RetrofitServiceBase;

import io.reactivex.Completable;
import io.reactivex.subjects.Subject;
import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * Only fetchUserCurrency and addCommercialReward reach the currency endpoints, and neither is
 * declared in CurrencyRepository
 */
public final class CurrencyRemoteRepository
        extends RetrofitServiceBase<CurrencyRetrofitApi>
        implements CurrencyRepository {

    @Inject
    public CurrencyRemoteRepository(OkHttpClient okHttpClient,
                                    Subject<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
        // The injected client and not-logged-device subject are passed to the base class
        // unchanged.
        super(okHttpClient, notLoggedDeviceSubject);
    }

    @Override
    public Class<CurrencyRetrofitApi> getApiClass() {
        return CurrencyRetrofitApi.class;
    }

    public Single<CurrenciesResponse> fetchUserCurrency(String googleToken, String deviceUUID, UserCurrencyRequest body) {
        // A single response carries both the user's currency entries and the list of currency
        // types.
        return handleSingleErrors(getRestAdapter().getUserCurrency(googleToken, deviceUUID, body));
    }

    public Completable addCommercialReward(String googleToken, String deviceUUID, RewardedCommercialWatchRequest body) {
        // The result carries no value, only completion or an error, after passing through the base
        // class's completable error handling.
        return handleCompletableErrors(getRestAdapter().addCommercialReward(googleToken, deviceUUID, body));
    }

}
