package app.ads.data;

import app.ads.request.AdsLimitsRequest;
import app.ads.response.AdsLimitsResponse;

import h.b.w;

/**
 * Credentials travel as separate arguments, and the body carries only the user id
 */
public interface AdsRepository {

    w<AdsLimitsResponse> getAdsLimits(String googleToken, String deviceUUID,
                                      AdsLimitsRequest body);
}
