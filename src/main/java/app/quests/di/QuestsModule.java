/*
 * Dagger module that binds QuestsApi to QuestsRetrofitService, so injecting the interface supplies
 * the Retrofit-backed implementation.
 */
package app.quests.di;

import app.quests.api.QuestsApi;
import app.quests.api.QuestsRetrofitService;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class QuestsModule {

    @Binds
    public abstract QuestsApi bindQuestsRepository(QuestsRetrofitService questsRetrofitService);

}
