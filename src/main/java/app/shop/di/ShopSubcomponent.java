/*
 * Dagger subcomponent that installs ShopModule and declares no provision or injection methods.
 */
package app.shop.di;

import dagger.Subcomponent;

@Subcomponent(modules = { ShopModule.class })
public interface ShopSubcomponent {
    
}
