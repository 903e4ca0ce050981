/*
 * Dagger module that binds the CurrencyPresenter interface to CurrencyPresenterImpl, so any
 * injection of the interface gets that class.
 */
package app.currency.di;

import app.currency.picker.CurrencyPresenter;
import app.currency.picker.CurrencyPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CurrencyItemModule {
    @Binds
    public abstract CurrencyPresenter bindCurrencyPresenter(
            CurrencyPresenterImpl presenter);
}
