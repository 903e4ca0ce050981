/*
 * At startup, builds the app-wide component from this context and the device's first locale and
 * keeps it in a static field, then starts Firebase, turns on messaging auto-init and starts the
 * mobile ads SDK. ComponentProvider reads that field, and componentProvider and Companion are the
 * same instance.
 */
package com.ixritro.craftandfight;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;

import android.os.Build;

import androidx.multidex.MultiDexApplication;

import app.core.AppComponent;
import app.core.AppComponentImpl;

import com.google.firebase.FirebaseApp;

import java.util.Locale;

/**
 * Main application class.
 */
public final class App extends MultiDexApplication {

    /**
     * Null until onCreate runs, so anything that reads it earlier gets null.
     */
    public static AppComponent appComponent;
    public static final ComponentProvider componentProvider = new ComponentProvider();
    public static final ComponentProvider Companion = componentProvider;

    @Override
    public void onCreate() {
        super.onCreate();

        Locale locale;
        AppComponent.ComponentBuilder builder = new AppComponentImpl.ComponentBuilderImpl().setContext(this);
        // API 24 added a list of locales; earlier versions have only the single locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }

        appComponent = builder.setLocale(locale).build();

        // Initialize Firebase services.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        firebaseMessaging.setAutoInitEnabled(true);
        MobileAds.initialize(this);
    }

    /**
     * Gives access to the application component.
     */
    public static final class ComponentProvider {

        public final AppComponent getComponent() {
            return appComponent;
        }

        public final AppComponent getAppComponent() {
            return appComponent;
        }
    }
}
