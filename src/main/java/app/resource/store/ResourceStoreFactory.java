package app.resource.store;

import app.common.PreferenceStore;

import g.a.b;

import h.b.j0.d;

import javax.inject.Provider;

/**
 * Both providers are read on every get(), so each call builds a new store.
 */
public final class ResourceStoreFactory implements b {
    public final Provider<d<Boolean>> logOutSubjectProvider;
    public final Provider<PreferenceStore> sharedPrefsProvider;

    public ResourceStoreFactory(Provider<d<Boolean>> logOutSubjectProvider,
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
