/*
 * Repository contract: send a push token without returning a result, and fetch the Firebase topics
 * as a Single.
 */
package app.firebase.repository;

import app.firebase.response.FirebaseTopicsResponse;

import io.reactivex.Single;

public interface FeedRepository {

    void registerPushToken(String pushToken);

    Single<FirebaseTopicsResponse> fetchFirebaseTopics();
}
