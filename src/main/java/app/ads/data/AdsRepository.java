/*
 * Contract for requesting ad limits, with the Google token and device UUID passed beside the
 * request body.
 */
package app.ads.data;

import app.ads.request.AdsLimitsRequest;
import app.ads.response.AdsLimitsResponse;

import io.reactivex.Single;

public interface AdsRepository {

    Single<AdsLimitsResponse> getAdsLimits(String googleToken, String deviceUUID,
                                      AdsLimitsRequest body);
}
