// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: a plain local stand-in written
// for this project from its call sites, not the real library.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** Accepts logged events and the current screen; nothing is kept or sent anywhere. */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (name == null) {
            throw new NullPointerException("name");
        }
    }

    /**
     * Ignored here; the real call sets the screen that later analytics events are attributed to.
     */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
    }
}
