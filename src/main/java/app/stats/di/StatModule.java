/*
 * Dagger module that supplies UserStatsPresenterImpl wherever a UserStatsPresenter is requested.
 */
package app.stats.di;

import app.user.stats.UserStatsPresenter;
import app.user.stats.UserStatsPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StatModule {

    @Binds
    public abstract UserStatsPresenter bindUserStatsPresenter(UserStatsPresenterImpl presenterImpl);
}
