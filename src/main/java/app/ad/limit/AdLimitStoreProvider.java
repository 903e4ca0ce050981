/*
 * Dagger factory that returns a new AdLimitStore from every get(), typed as an AdLimiter.
 */
package app.ad.limit;

import dagger.internal.Factory;

/**
 * Creates {@link AdLimitStore} instances.
 */
public final class AdLimitStoreProvider implements Factory<AdLimiter> {
    public final static AdLimitStoreProvider INSTANCE = new AdLimitStoreProvider();

    @Override public AdLimitStore get() {
        return new AdLimitStore();
    }
}
