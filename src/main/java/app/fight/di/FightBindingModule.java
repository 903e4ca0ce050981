/*
 * Tells Dagger which concrete classes to inject for the opponent presenter and opponent service
 * interfaces, using @Binds so no factory code is written.
 */
package app.fight.di;

import app.pvp.opponent.OpponentPresenter;
import app.pvp.opponent.OpponentPresenterImpl;
import app.pvp.service.PvpOpponentService;
import app.pvp.service.PvpOpponentServiceImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FightBindingModule {
    @Binds
    public abstract OpponentPresenter bindFightDataSource(OpponentPresenterImpl opponentPresenter);

    @Binds
    public abstract PvpOpponentService bindBattleLogRepository(PvpOpponentServiceImpl pvpOpponentService);
}
