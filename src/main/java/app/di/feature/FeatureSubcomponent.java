/*
 * Dagger subcomponent that installs QuestsModule and FeatureModule but declares no injection
 * methods of its own.
 */
package app.di.feature;

import app.quests.di.QuestsModule;

import dagger.Subcomponent;

@Subcomponent(modules = {QuestsModule.class, FeatureModule.class})
public interface FeatureSubcomponent {
}
