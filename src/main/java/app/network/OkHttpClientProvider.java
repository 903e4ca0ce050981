/*
 * Factory that calls NetworkModule.provideOkHttpClient on every get. Any single-instance caching
 * must come from whatever wraps this factory.
 */
package app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {

    // Dependencies

    private final NetworkModule networkModule;

    // Lifecycle

    public OkHttpClientProvider(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    // Factory

    @Override
    public OkHttpClient get() {
        OkHttpClient client = networkModule.provideOkHttpClient();
        // A null from the module fails here with this message, not later at the point of use.
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

}
