package app.obrivan.di2;

import resource.bottombar.di.ResourceBottomBarModule;

import dagger.Subcomponent;

/**
 * Combines the drawer bindings with the bottom bar module's bindings in one subcomponent.
 */
@Subcomponent(modules = {ObriVanModule.class, ResourceBottomBarModule.class})
public interface ObriVanSubcomponent {
}
