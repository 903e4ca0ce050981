package app.currency.reward;

import app.currency.request.RewardedCommercialWatchRequest;

import h.b.b;

public interface CommercialRewardGateway  {

    /**
     * Callers supply only the body, and the implementation adds the credentials
     */
    b addCommercialReward(RewardedCommercialWatchRequest body);

}
