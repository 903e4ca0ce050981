package app.stats.di;

import dagger.Subcomponent;

/**
 * Dagger subcomponent built from StatModule; it declares no accessors or injection targets.
 */
@Subcomponent(modules = StatModule.class)
public interface StatSubcomponent {
}
