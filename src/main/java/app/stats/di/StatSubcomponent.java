package app.stats.di;

import app.stats.ui.bonus.di.BonusSubcomponent;
import app.stats.ui.character.di.StatPresenterSubcomponent;

import dagger.Subcomponent;

/**
 * Dagger subcomponent built from StatModule; it hands out the bonus and stat presenter subcomponents.
 */
@Subcomponent(modules = StatModule.class)
public interface StatSubcomponent {
    BonusSubcomponent createBonusComponent();
    StatPresenterSubcomponent createStatPresenterComponent();
}
