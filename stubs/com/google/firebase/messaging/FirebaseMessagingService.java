// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: a plain local stand-in
// written for this project from its call sites, not the real library.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's messaging service. Nothing is pushed to the stand-in: a test creates the
 * service and calls onNewToken / onMessageReceived itself.
 */
public class FirebaseMessagingService extends Service {

    /** Called with a new registration token; the base does nothing. */
    public void onNewToken(String token) {
    }

    /** Called with a received message; the base does nothing. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Not a bound service. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
