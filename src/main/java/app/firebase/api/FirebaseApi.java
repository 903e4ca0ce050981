/*
 * Declares the two Firebase calls, each keyed by the Google token and device UUID: one reads the
 * topic list as a Single, the other sends a push token as a Completable.
 */
package app.firebase.api;

import app.firebase.body.PushTokenBody;
import app.firebase.response.FirebaseTopicsResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface FirebaseApi {

    Single<FirebaseTopicsResponse> getFirebaseTopics(String googleToken,
                                                String deviceUUID);

    Completable updatePushToken(String googleToken,
                                                    String deviceUUID,
                                                    PushTokenBody body);
}
