// Stand-in for com.google.firebase.messaging.FirebaseMessaging: a plain local stand-in written
// for this project from its call sites, not the real library.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Keeps topic subscriptions in memory instead of registering them anywhere. Subscribing
 * completes at once; a topic name outside the allowed form ([a-zA-Z0-9-_.~%]{1,900}) gives a
 * failed task (IllegalArgumentException) and is not kept.
 */
public class FirebaseMessaging {

    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<String>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Ignored here; the real method stores the setting, and turning it on lets the library fetch a
     * registration token by itself.
     */
    public void setAutoInitEnabled(boolean enable) {
    }

    public Task<Void> subscribeToTopic(String topic) {
        String name = topic != null && topic.startsWith("/topics/") ? topic.substring(8) : topic;
        if (name == null || !TOPIC_NAME.matcher(name).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        synchronized (topics) {
            topics.add(name);
        }
        return Tasks.forResult(null);
    }

    /** Stand-in only: the topics subscribed so far, in subscription order. */
    public List<String> standInSubscribedTopics() {
        synchronized (topics) {
            return Collections.unmodifiableList(new ArrayList<String>(topics));
        }
    }

    /** Stand-in only: forgets topics, e.g. between tests. */
    public void standInReset() {
        synchronized (topics) {
            topics.clear();
        }
    }
}
