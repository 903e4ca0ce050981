/*
 * Dagger subcomponent that installs UnitModule and declares no entry points or injection targets.
 */
package app.unit.di;

import dagger.Subcomponent;

@Subcomponent(modules = {UnitModule.class})
public interface UnitSubcomponent {
}
