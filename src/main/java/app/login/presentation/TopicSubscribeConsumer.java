/*
 * Subscribes the device to every Firebase Cloud Messaging topic in a fetched
 * FirebaseTopicsResponse, making one subscribeToTopic call per entry. It is shared as a singleton
 * by LoginPresenterImpl's topic fetch.
 */
package app.login.presentation;

import com.google.firebase.messaging.FirebaseMessaging;

import app.firebase.response.FirebaseTopicsResponse;

import io.reactivex.functions.Consumer;

public final class TopicSubscribeConsumer<T> implements Consumer<FirebaseTopicsResponse> {
    public static final TopicSubscribeConsumer INSTANCE = new TopicSubscribeConsumer<>();
    
    @Override
    public final void accept(FirebaseTopicsResponse it) {
        for (String topic : it.getTopics()) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
    }
    
}
