package app.navigation.di;

import app.logout.di.LogOutModule;
import app.obrivan.di.ObriVanViewModule;
import app.obrivan.lifecycle.di.LifeCycleModule;

import dagger.Subcomponent;

/**
 * Bindings from these four modules exist only inside this subcomponent's graph, on top of those
 * inherited from its parent.
 */
@Subcomponent(
    modules = {NavigationBindingsModule.class,
      ObriVanViewModule.class,
      LifeCycleModule.class,
      LogOutModule.class}
)
public interface NavigationSubcomponent {}
