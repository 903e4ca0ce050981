// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: a plain local stand-in written
// for this project from its call sites, not the real library.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps logged events and the current screen in memory; nothing is sent anywhere. */
public final class FirebaseAnalytics {

    /** Stand-in only: one logged event, with a copy of its parameters (null when none). */
    public static final class StandInEvent {
        public final String name;
        public final Bundle params;

        StandInEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return params == null ? name : name + " " + params;
        }
    }

    private static FirebaseAnalytics instance;

    private final List<StandInEvent> events = new ArrayList<StandInEvent>();
    private volatile String currentScreen;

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
        synchronized (events) {
            events.add(new StandInEvent(name, params == null ? null : new Bundle(params)));
        }
    }

    /** Records screenName (or, when null, the activity's class name) as the current screen. */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreen = screenName != null ? screenName
                : activity != null ? activity.getClass().getSimpleName() : null;
    }

    /** Stand-in only: the events logged so far, oldest first. */
    public List<StandInEvent> standInEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<StandInEvent>(events));
        }
    }

    /** Stand-in only: the screen last given to setCurrentScreen, or null. */
    public String standInCurrentScreen() {
        return currentScreen;
    }

    /** Stand-in only: forgets events and the current screen, e.g. between tests. */
    public void standInReset() {
        synchronized (events) {
            events.clear();
        }
        currentScreen = null;
    }
}
