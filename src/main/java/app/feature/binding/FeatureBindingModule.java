/*
 * Dagger module for the started-exploration feature. StartedExplorationRemote is injected wherever
 * StartedExplorationApi is needed, and StartedExplorationRepositoryImpl wherever
 * StartedExplorationRepository is needed. Each @Binds method only maps an interface to its
 * implementation.
 */
package app.feature.binding;

import app.exploration.started.network.StartedExplorationApi;
import app.exploration.started.network.StartedExplorationRemote;
import app.exploration.started.repository.StartedExplorationRepository;
import app.exploration.started.repository.StartedExplorationRepositoryImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeatureBindingModule {

    @Binds
    public abstract StartedExplorationApi bindStartedExplorationApi(StartedExplorationRemote remote);

    @Binds
    public abstract StartedExplorationRepository bindStartedExplorationRepository(StartedExplorationRepositoryImpl repositoryImpl);


}
