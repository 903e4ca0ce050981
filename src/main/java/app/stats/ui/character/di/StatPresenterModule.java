/*
 * Dagger module resolving StatPresenter to StatPresenterImpl, whose constructor needs a data
 * source, two schedulers and an update observable.
 */
package app.stats.ui.character.di;

import app.stats.ui.character.StatPresenter;
import app.stats.ui.character.StatPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StatPresenterModule {

    @Binds
    public abstract StatPresenter bindStatPresenter(StatPresenterImpl presenterImpl);
}
