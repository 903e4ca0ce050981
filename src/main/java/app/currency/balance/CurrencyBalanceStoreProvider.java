/*
 * Dagger factory that builds a new CurrencyBalanceStoreImpl on each get(), typed as a
 * CurrencyBalanceStore.
 */
package app.currency.balance;

import dagger.internal.Factory;

/**
 * Creates {@link CurrencyBalanceStoreImpl} instances.
 */
public final class CurrencyBalanceStoreProvider implements Factory<CurrencyBalanceStore> {
    /**
     * Shared factory instance; it holds no state.
     */
    public final static CurrencyBalanceStoreProvider INSTANCE = new CurrencyBalanceStoreProvider();

    @Override public CurrencyBalanceStoreImpl get() {
        return new CurrencyBalanceStoreImpl();
    }
}
