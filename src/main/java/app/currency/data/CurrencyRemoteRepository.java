package app.currency.data;

import com.ixritro.craftandfight.networking.currency.CurrencyRetrofitApi;

import app.currency.request.RewardedCommercialWatchRequest;
import app.currency.request.UserCurrencyRequest;
import app.currency.response.CurrenciesResponse;
import app.device.response.NotLoggedDeviceResponse;
import app.network.api.RetrofitServiceBase;

import h.b.b;
import h.b.j0.d;
import h.b.w;

import javax.inject.Inject;

import k.a0;

/**
 * Only fetchUserCurrency and addCommercialReward2 reach the currency endpoints, and neither is
 * declared in CurrencyRepository
 */
public final class CurrencyRemoteRepository
        extends RetrofitServiceBase<CurrencyRetrofitApi>
        implements CurrencyRepository {

    @Inject
    public CurrencyRemoteRepository(a0 okHttpClient,
                                    d<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
        super(okHttpClient, notLoggedDeviceSubject);
    }

    /**
     * Must match the CurrencyRetrofitApi type argument
     */
    @Override
    public Class<CurrencyRetrofitApi> getApiClass() {
        return CurrencyRetrofitApi.class;
    }

    public w<CurrenciesResponse> fetchUserCurrency(String googleToken, String deviceUUID, UserCurrencyRequest body) {
        return handleSingleErrors(getRestAdapter().getUserCurrency(googleToken, deviceUUID, body));
    }

    /**
     * Reward posts go through handleCompletableErrors, while the fetch uses handleSingleErrors
     */
    public b addCommercialReward2(String googleToken, String deviceUUID, RewardedCommercialWatchRequest body) {
        return handleCompletableErrors(getRestAdapter().addCommercialReward(googleToken, deviceUUID, body));
    }

}
