package app.firebase.api;

import app.firebase.body.PushTokenBody;
import app.firebase.response.FirebaseTopicsResponse;

import h.b.b;
import h.b.w;

/**
 * Both calls take the Google token and then the device UUID, in that order.
 */
public interface FirebaseApi {

    w<FirebaseTopicsResponse> getFirebaseTopics(String googleToken,
                                                String deviceUUID);

    b updatePushToken(String googleToken,
                                                    String deviceUUID,
                                                    PushTokenBody body);
}
