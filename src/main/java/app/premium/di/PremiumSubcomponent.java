/*
 * Child Dagger component installing PremiumModule; it declares no provision or injection methods.
 */
package app.premium.di;

import dagger.Subcomponent;

@Subcomponent(modules = {PremiumModule.class})
public interface PremiumSubcomponent {
}
