/*
 * A Dagger subcomponent whose two factory methods hand out the current and the legacy fight
 * subcomponents.
 */
package app.di.screen;

import app.fight.di.FightSubcomponent;

import com.app.core.screen.fight.legacy.di.LegacyFightSubcomponent;

import dagger.Subcomponent;

/**
 * The PvP screen's subcomponent: it hands out the fight subcomponents.
 */
@Subcomponent
public interface ScreenSubcomponent {
    /**
     * Each call builds a new child component.
     */
    FightSubcomponent createFightComponent();

    LegacyFightSubcomponent getLegacyFightComponent();
}
