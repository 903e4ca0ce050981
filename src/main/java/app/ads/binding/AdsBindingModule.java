/*
 * Dagger module that supplies AdsLimitsRemoteRepository wherever an AdsRepository is injected.
 */
package app.ads.binding;

import app.ads.data.AdsLimitsRemoteRepository;
import app.ads.data.AdsRepository;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AdsBindingModule {

    @Binds
    public abstract AdsRepository bindAdsRepository(AdsLimitsRemoteRepository repository);

}
