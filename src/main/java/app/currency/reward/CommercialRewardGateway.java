/*
 * Contract for reporting a rewarded ad watch. The implementation supplies the credentials, so
 * callers pass only the request body.
 */
package app.currency.reward;

import app.currency.request.RewardedCommercialWatchRequest;

import io.reactivex.Completable;

public interface CommercialRewardGateway  {

    Completable addCommercialReward(RewardedCommercialWatchRequest body);

}
