/*
 * Dagger subcomponent installing the StatPresenter binding, with no declared methods.
 */
package app.stats.ui.character.di;

import dagger.Subcomponent;

@Subcomponent(modules = StatPresenterModule.class)
public interface StatPresenterSubcomponent {
}
