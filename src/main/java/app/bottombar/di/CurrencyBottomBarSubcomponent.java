/*
 * Dagger subcomponent with no modules whose only entry point creates the unit subcomponent.
 */
package app.bottombar.di;

import app.unit.di.UnitSubcomponent;

import dagger.Subcomponent;

@Subcomponent(modules = {})
public interface CurrencyBottomBarSubcomponent {

    UnitSubcomponent createUnitComponent();
}
