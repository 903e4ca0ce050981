/*
 * Dagger subgraph holding the timer bindings; its two factory methods create child subcomponents,
 * and Dagger makes the parent's bindings available to them.
 */
package app.timer.injection;

import app.valsato.injection.ValsaToSubcomponent;
import expedition.progress.di.ExpeditionProgressSubcomponent;

import dagger.Subcomponent;

@Subcomponent(modules = TimerModule.class)
public interface TimerSubcomponent {
    ValsaToSubcomponent createValsaToComponent();
    ExpeditionProgressSubcomponent createAdventureProgressComponentFactory();
}
