/*
 * Dagger subcomponent that only exposes factory methods for two child subcomponents, the RalteRen
 * one and the shop one.
 */
package app.ralteren.di;

import app.ralteren.injection.RalteRenSubcomponent;
import app.shop.di.ShopSubcomponent;

import dagger.Subcomponent;

@Subcomponent
public interface ShopComponent {
    RalteRenSubcomponent createRalteRenComponent();
    ShopSubcomponent createShopComponent();
}
