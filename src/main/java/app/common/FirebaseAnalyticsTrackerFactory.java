/*
 * Dagger factory that builds a new FirebaseAnalyticsTracker on every get call, reading the Context
 * from the provider at that moment and not at construction.
 */
package app.common;

import javax.inject.Provider;

public final class FirebaseAnalyticsTrackerFactory implements dagger.internal.Factory {
    
    public final Provider<android.content.Context> contextProvider;
    
    @java.lang.Override()
    public Object get() {
        return new FirebaseAnalyticsTracker(contextProvider.get());
    }
    
    public FirebaseAnalyticsTrackerFactory(final Provider<android.content.Context> contextProvider) {
        super();
        this.contextProvider = contextProvider;
    }
}
