package app.expedition.injection;

import dagger.Subcomponent;

/**
 * Installs only ExpeditionModule, which declares no bindings, so this graph adds nothing.
 */
@Subcomponent(modules = ExpeditionModule.class)
public interface ExpeditionSubcomponent {
}
