/*
 * Dagger subcomponent that installs FightBindingModule and declares no accessors of its own.
 */
package app.fight.di;

import dagger.Subcomponent;

@Subcomponent(modules = {FightBindingModule.class})
public interface FightSubcomponent {
}
