/*
 * Dagger subcomponent that installs CurrencyItemModule and declares no methods of its own.
 */
package app.currency.di;

import dagger.Subcomponent;

@Subcomponent(
        modules = {CurrencyItemModule.class}
)
public interface CurrencyItemSubcomponent {
}
