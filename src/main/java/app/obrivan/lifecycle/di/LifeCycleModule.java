/*
 * Dagger binding so that requests for LifeCycleHandler receive LifeCycleHandlerImpl, built through
 * its injected constructor.
 */
package app.obrivan.lifecycle.di;

import app.obrivan.lifecycle.LifeCycleHandler;
import app.obrivan.lifecycle.LifeCycleHandlerImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LifeCycleModule {
    @Binds
    public abstract LifeCycleHandler bindLifeCycleHandler(LifeCycleHandlerImpl lifeCycleHandlerImpl);
}
