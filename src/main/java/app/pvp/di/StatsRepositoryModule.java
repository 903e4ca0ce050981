/*
 * Dagger module whose single @Binds method supplies the VipPresenter instance wherever a
 * VipContract is injected.
 */
package app.pvp.di;

import app.vip.item.VipContract;
import app.vip.item.VipPresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StatsRepositoryModule {

    @Binds
    public abstract VipContract bindStatsRepository(VipPresenter statsRepository);
}
