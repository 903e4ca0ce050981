/*
 * Dagger module binding BonusPresenter requests to BonusPresenterImpl and its empty constructor.
 */
package app.stats.ui.bonus.di;

import app.stats.ui.bonus.BonusPresenter;
import app.stats.ui.bonus.BonusPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BonusModule {

    @Binds
    public abstract BonusPresenter bindBonusPresenter(BonusPresenterImpl presenterImpl);
}
