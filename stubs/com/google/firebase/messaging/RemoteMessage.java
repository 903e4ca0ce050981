// Stand-in for com.google.firebase.messaging.RemoteMessage: a plain local stand-in written for
// this project from its call sites, not the real library.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A pushed message; the project reads only its data payload. */
public class RemoteMessage {

    private final Map<String, String> data;

    /**
     * Stand-in only (the real class is built by the library): lets a test make a message to hand
     * to FirebaseMessagingService.onMessageReceived.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(
                data == null ? new HashMap<String, String>() : new HashMap<String, String>(data));
    }

    /** The key/value payload; never null, empty when the message had none. */
    public Map<String, String> getData() {
        return data;
    }
}
