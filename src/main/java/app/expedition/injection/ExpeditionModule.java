/*
 * Dagger module that contributes no bindings to the expedition subgraph.
 */
package app.expedition.injection;

import dagger.Module;

@Module
public abstract class ExpeditionModule {
}
