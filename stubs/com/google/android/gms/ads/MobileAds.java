// Stand-in for com.google.android.gms.ads.MobileAds: a plain local stand-in written for this
// project from its call sites, not the real library.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Nothing to start: the stand-in's ads are local. Its settings are system properties that
 * RewardedAd reads each time they apply:
 *   "standin.ads.noFill"     "true" makes every RewardedAd load fail with code 3 (no fill);
 *                            default false (loads succeed).
 *   "standin.ads.failToShow" "true" makes every show of a loaded RewardedAd fail with code 0
 *                            (internal error); default false (showing earns the reward).
 */
public class MobileAds {

    private MobileAds() {
    }

    /**
     * Only checks the context here, while the library's initialize starts the Mobile Ads SDK.
     */
    public static void initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
    }
}
