package app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import k.a0;

public final class OkHttpClientProvider implements Factory<a0> {

    // Dependencies

    private final NetworkModule networkModule;

    // Lifecycle

    public OkHttpClientProvider(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    // Factory

    @Override
    public a0 get() {
        // Each get() calls the module again, building a fresh client
        a0 client = networkModule.provideOkHttpClient();
        // A null client fails here instead of reaching injection sites
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

}
