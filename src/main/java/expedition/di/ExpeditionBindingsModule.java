/*
 * Dagger module that binds ExpeditionRepositoryImpl and ExpeditionRemoteSourceImpl to their
 * interfaces, so anything injecting an interface gets the @Inject-constructed implementation. The
 * abstract @Binds methods only declare the wiring and are never called.
 */
package expedition.di;

import dagger.Binds;
import dagger.Module;
import expedition.remote.ExpeditionRemoteSource;
import expedition.remote.ExpeditionRemoteSourceImpl;
import expedition.repository.ExpeditionRepository;
import expedition.repository.ExpeditionRepositoryImpl;

/**
 * This module is needed for binding interfaces to the implementation
 */
@Module
public abstract class ExpeditionBindingsModule {

    @Binds
    public abstract ExpeditionRepository bindExpeditionRepository(ExpeditionRepositoryImpl expeditionRepositoryImpl);

    @Binds
    public abstract ExpeditionRemoteSource bindExpeditionRemoteSource(ExpeditionRemoteSourceImpl expeditionRemoteSourceImpl);
}
