/*
 * Dagger module that makes QuestsDataSourceImpl the object injected wherever a QuestsDataSource is
 * requested.
 */
package app.di.feature;

import app.quests.repository.QuestsDataSource;
import app.quests.repository.QuestsDataSourceImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeatureModule {

  @Binds
  public abstract QuestsDataSource bindService(QuestsDataSourceImpl questsService);
}
