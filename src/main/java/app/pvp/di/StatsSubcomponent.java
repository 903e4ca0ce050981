/*
 * Dagger subcomponent that installs StatsRepositoryModule but declares no provision or injection
 * methods.
 */
package app.pvp.di;

import dagger.Subcomponent;

@Subcomponent(
    modules = { StatsRepositoryModule.class }
)
public interface StatsSubcomponent {
}
