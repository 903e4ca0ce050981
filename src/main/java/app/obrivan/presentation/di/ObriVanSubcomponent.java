/*
 * Dagger subcomponent that installs the presenter bindings and the resource bottom bar module.
 */
package app.obrivan.presentation.di;

import resource.bottombar.di.ResourceBottomBarModule;

import dagger.Subcomponent;

@Subcomponent(modules = {ObriVanModule.class, ResourceBottomBarModule.class})
public interface ObriVanSubcomponent {
}
