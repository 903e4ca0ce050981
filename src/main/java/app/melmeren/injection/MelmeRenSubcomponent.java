package app.melmeren.injection;

import dagger.Subcomponent;

/**
 * Exposes no methods. Its bindings come solely from MelmeRenModule.
 */
@Subcomponent(modules = MelmeRenModule.class)
public interface MelmeRenSubcomponent {
}
