// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd: a plain local stand-in written
// for this project from its call sites, not the real library.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * A local rewarded ad. Every callback is posted to the main Looper, so, as with a real ad, none
 * runs inside the call that caused it.
 *
 * loadAd: succeeds (isLoaded() turns true, then onRewardedAdLoaded), or, with the system property
 * "standin.ads.noFill" set to "true", fails with onRewardedAdFailedToLoad(3).
 * show: on a loaded ad posts onRewardedAdOpened and onUserEarnedReward, then onRewardedAdClosed
 * CLOSE_DELAY_MILLIS later (as a user closes a real ad after its reward), and the ad is used up
 * (isLoaded() is false again). It fails with
 * onRewardedAdFailedToShow(2) when not loaded, (1) when already shown, and (0) with the system
 * property "standin.ads.failToShow" set to "true".
 */
public class RewardedAd {

    static final String NO_FILL_PROPERTY = "standin.ads.noFill";
    static final String FAIL_TO_SHOW_PROPERTY = "standin.ads.failToShow";

    public static final long CLOSE_DELAY_MILLIS = 1000;
    private static final int LOAD_ERROR_NO_FILL = 3;
    private static final int SHOW_ERROR_INTERNAL = 0;
    private static final int SHOW_ERROR_AD_REUSED = 1;
    private static final int SHOW_ERROR_NOT_READY = 2;

    private static final RewardItem REWARD = new RewardItem() {
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean loaded;
    private volatile boolean shown;

    /**
     * This stub ignores both arguments; the library requests its ad for the given ad unit id.
     */
    public RewardedAd(Context context, String adUnitId) {
        // Neither is needed: the stand-in's ad is the same for every unit.
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        // No network request in this stub: loading fails only through the no-fill property, while
        // the library fetches the ad online.
        final boolean fail = Boolean.getBoolean(NO_FILL_PROPERTY);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    callback.onRewardedAdFailedToLoad(LOAD_ERROR_NO_FILL);
                } else {
                    loaded = true;
                    callback.onRewardedAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, final RewardedAdCallback callback) {
        final int error;
        if (shown) {
            error = SHOW_ERROR_AD_REUSED;
        } else if (!loaded) {
            error = SHOW_ERROR_NOT_READY;
        } else if (Boolean.getBoolean(FAIL_TO_SHOW_PROPERTY)) {
            error = SHOW_ERROR_INTERNAL;
        } else {
            error = -1;
        }
        if (error >= 0) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onRewardedAdFailedToShow(error);
                }
            });
            return;
        }
        shown = true;
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onRewardedAdOpened();
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onUserEarnedReward(REWARD);
            }
        });
        // Closes by itself after CLOSE_DELAY_MILLIS in this stub; the library reports closing when
        // the user dismisses the ad.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onRewardedAdClosed();
            }
        }, CLOSE_DELAY_MILLIS);
    }
}
