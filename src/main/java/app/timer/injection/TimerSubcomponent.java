package app.timer.injection;

import dagger.Subcomponent;

/**
 * Installs TimerModule, so ExpeditionPresenter resolves to ExpeditionPresenterImpl in this graph.
 */
@Subcomponent(modules = TimerModule.class)
public interface TimerSubcomponent {
}
