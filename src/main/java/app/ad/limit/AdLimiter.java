package app.ad.limit;

import app.shop.ad.ShopAd;

import java.util.List;

/**
 * <p>Interface of Ad limit store.</p>
 *
 * Example of usage: </br>
 *     1. adLimiter.getRemaining(ADTAG)
 */
public interface AdLimiter {

    /** @return the remaining limit of the given ad type */
    int getRemaining(String adType);

    /** Decrements by one the stored count of the given ad type */
    void decrement(String adType);

    /** Replaces the ad limits of the store. */
    void setAdLimits(List<ShopAd> adLimits);

    /** @return the limit of the given ad type */
    int getLimit(String adType);

    /** @return the max limit of the given ad type */
    int getMaxLimit(String adType);
}
