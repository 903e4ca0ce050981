package app.ralteren.injection;

import dagger.Subcomponent;

/**
 * Subcomponent providing dependencies for the diamond shop
 */
@Subcomponent(modules = RalteRenModule.class)
public interface RalteRenSubcomponent {

}
