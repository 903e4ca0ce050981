/*
 * Dagger binding that serves every PvpApi request with PvpRetrofitService, built through its
 * @Inject constructor.
 */
package pvp.di;

import pvp.api.PvpApi;
import pvp.api.PvpRetrofitService;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PvpApiModule {

    @Binds
    public abstract PvpApi bindPvpApi(PvpRetrofitService pvpRetrofitService);

}
