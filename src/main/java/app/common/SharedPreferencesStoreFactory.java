/*
 * Dagger factory that creates a new SharedPreferencesStore on each get call, taking the Context
 * from the provider at call time.
 */
package app.common;

import javax.inject.Provider;

public final class SharedPreferencesStoreFactory implements dagger.internal.Factory {
    
    public final Provider<android.content.Context> contextProvider;
    
    @java.lang.Override()
    public Object get() {
        return new SharedPreferencesStore(contextProvider.get());
    }
    
    public SharedPreferencesStoreFactory(final Provider<android.content.Context> contextProvider) {
        super();
        this.contextProvider = contextProvider;
    }
}
