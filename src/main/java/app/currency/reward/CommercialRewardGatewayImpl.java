/*
 * Reports rewarded ad watches. It reads the Google token and device UUID from PreferenceStore and
 * forwards them, with the request body, to CurrencyRemoteRepository.addCommercialReward. The
 * values are read on each call, so both must be stored before this method runs.
 */
package app.currency.reward;

import app.common.PreferenceStore;
import app.currency.data.CurrencyRemoteRepository;
import app.currency.request.RewardedCommercialWatchRequest;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Holds the concrete repository because addCommercialReward is not on CurrencyRepository
 */
public final class CommercialRewardGatewayImpl implements CommercialRewardGateway {

    // Dependencies

    private final CurrencyRemoteRepository currencyFeed;
    private final PreferenceStore sharedPrefs;

    // Lifecycle

    @Inject
    public CommercialRewardGatewayImpl(CurrencyRemoteRepository currencyFeed, PreferenceStore sharedPrefs) {
        this.currencyFeed = currencyFeed;
        this.sharedPrefs = sharedPrefs;
    }

    // CommercialRewardGateway

    @Override
    public Completable addCommercialReward(RewardedCommercialWatchRequest body) {
        // Both stored credentials are required before the request is made
        String googleToken = sharedPrefs.getGoogleToken();
        // A missing token throws from this method itself, not through the returned Completable, so
        // the caller must catch it.
        if (googleToken == null) {
            throw new NullPointerException();
        }
        // The UUID is read only after the token check passes, and a missing UUID fails the same
        // synchronous way.
        String deviceUuid = sharedPrefs.getDeviceUuid();
        if (deviceUuid == null) {
            throw new NullPointerException();
        }
        // Both credentials are checked non-null at this point, so the repository never receives a
        // null token or UUID from this path.
        return currencyFeed.addCommercialReward(
                googleToken,
                deviceUuid,
                body);
    }

}
