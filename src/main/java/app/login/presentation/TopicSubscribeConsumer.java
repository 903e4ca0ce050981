package app.login.presentation;

import a.d.c.k.a_2;

import app.firebase.response.FirebaseTopicsResponse;

import h.b.c0.f_2;

/**
 * Handles each topic name in list order. An empty list does nothing.
 */
public final class TopicSubscribeConsumer<T> implements f_2<FirebaseTopicsResponse> {
    public static final TopicSubscribeConsumer INSTANCE = new TopicSubscribeConsumer<>();
    
    @Override
    public final void accept(FirebaseTopicsResponse it) {
        for (String topic : it.getTopics()) {
            a_2.a().a(topic);
        }
    }
    
}
