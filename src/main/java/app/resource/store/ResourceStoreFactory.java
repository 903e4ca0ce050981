/*
 * A Dagger factory that builds a new ResourceStoreImpl on each get. It takes the log-out subject
 * and the preference store from their providers at that moment, not when the factory is
 * constructed, and returns the store as a raw Object.
 */
package app.resource.store;

import app.common.PreferenceStore;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class ResourceStoreFactory implements Factory {
    public final Provider<Subject<Boolean>> logOutSubjectProvider;
    public final Provider<PreferenceStore> sharedPrefsProvider;

    public ResourceStoreFactory(Provider<Subject<Boolean>> logOutSubjectProvider,
                                Provider<PreferenceStore> sharedPrefsProvider) {
        this.logOutSubjectProvider = logOutSubjectProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public Object get() {
        return new ResourceStoreImpl(
                logOutSubjectProvider.get(),
                sharedPrefsProvider.get()
        );
    }
}
