/*
 * Dagger module that binds two API interfaces to implementations, so code that injects DungeonApi
 * or DungeonsApi receives DungeonApiImpl or DungeonsApiRemote respectively.
 */
package app.exploration.dungeons.di;

import app.exploration.dungeons.network.DungeonsApi;
import app.exploration.dungeons.network.DungeonsApiRemote;
import app.dungeon.api.DungeonApi;
import app.dungeon.api.DungeonApiImpl;

import dagger.Binds;

@dagger.Module
public abstract class DungeonsModule {

    @Binds public abstract DungeonApi bindDungeonApi(DungeonApiImpl dungeonApiImpl);

    @Binds public abstract DungeonsApi bindDungeonsApi(DungeonsApiRemote dungeonsApiRemote);
}
