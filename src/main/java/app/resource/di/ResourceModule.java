/*
 * Dagger module that binds the resource interfaces to their implementations, so anything injecting
 * ResourceService or ResourceUpdater receives the @Inject-constructed ResourceServiceImpl or
 * ResourceUpdaterImpl.
 */
package app.resource.di;

import app.resource.network.ResourceService;
import app.resource.network.ResourceServiceImpl;
import app.resource.update.ResourceUpdater;
import app.resource.update.ResourceUpdaterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ResourceModule {

    @Binds
    public abstract ResourceService bindResourceService(ResourceServiceImpl impl);

    @Binds
    public abstract ResourceUpdater bindResourceUpdater(ResourceUpdaterImpl impl);
}
