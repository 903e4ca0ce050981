// Stand-in for com.google.firebase.FirebaseApp: a plain local stand-in written for this project
// from its call sites, not the real library.
package com.google.firebase;

import android.content.Context;

/** The stand-in needs no configuration: initializing always gives the one app instance. */
public class FirebaseApp {

    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        // Reads no options and never gives null, unlike the real call.
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
