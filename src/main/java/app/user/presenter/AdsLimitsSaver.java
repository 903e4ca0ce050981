/*
 * RxJava map step that stores the ad limits from an ads-limits response in the manager's ad
 * limiter and passes the same response downstream.
 */
package app.user.presenter;

import app.ads.response.AdsLimitsResponse;

import io.reactivex.functions.Function;

public final class AdsLimitsSaver<T, R> implements Function<T, R> {

  public final UserSyncManager owner;

  @Override
  public Object apply(Object obj) {
    AdsLimitsResponse it = (AdsLimitsResponse) obj;
    /* Store ad limits */
    owner.adsBox.setAdLimits(it.getAds());
    return it;
  }

  public AdsLimitsSaver(UserSyncManager owner) {
    this.owner = owner;
  }
}
