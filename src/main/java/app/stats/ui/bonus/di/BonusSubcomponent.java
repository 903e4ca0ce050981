/*
 * Dagger subcomponent installing the bonus and single-stat presenter bindings, with no declared
 * methods.
 */
package app.stats.ui.bonus.di;

import dagger.Subcomponent;

@Subcomponent(modules = {BonusModule.class, SkillStatModule.class})
public interface BonusSubcomponent {
}
