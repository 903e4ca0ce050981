/*
 * Dagger subgraph with no bindings of its own that creates the child MelmeRen subcomponent.
 */
package app.expedition.injection;

import app.melmeren.injection.MelmeRenSubcomponent;

import dagger.Subcomponent;

@Subcomponent(modules = ExpeditionModule.class)
public interface ExpeditionSubcomponent {
    MelmeRenSubcomponent createMelmeRenComponent();
}
