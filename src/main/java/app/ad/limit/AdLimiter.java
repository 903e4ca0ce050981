package app.ad.limit;

import app.shop.ad.ShopAd;

import java.util.List;

/**
 * <p>Interface of Ad limit store.</p>
 *
 * Example of usage: </br>
 *     1. adLimiter.getCurrencyRewardType(ADTAG)
 */
public interface AdLimiter {

    /** @return the currency type that the given ad type rewards */
    int getCurrencyRewardType(String adType);

    /** Decrements by one the stored count of the given ad type */
    void decrement(String adType);

    /** Replaces the ad limits of the store. */
    void setAdLimits(List<ShopAd> adLimits);

    /** @return the currency amount that the given ad type rewards */
    int getCurrencyRewardAmount(String adType);

    /** @return how many ads of the given type are left */
    int getAdCountLeft(String adType);
}
