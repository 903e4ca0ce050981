/*
 * Dagger subcomponent combining the presenter and ObteTia modules; it exposes no members.
 */
package app.obrivan.di;

import app.obtetia.di.ObteTiaModule;

import dagger.Subcomponent;

@Subcomponent(modules = {ObriVanPresenterModule.class, ObteTiaModule.class})
public interface ObriVanSubcomponent {

}
