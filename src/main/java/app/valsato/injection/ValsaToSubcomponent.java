package app.valsato.injection;

import dagger.Subcomponent;

/**
 * Defines a graph of dagger components for the expedition list
 */
@Subcomponent(modules = ValsaToBindingModule.class)
public interface ValsaToSubcomponent {

}
