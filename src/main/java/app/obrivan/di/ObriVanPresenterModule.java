/*
 * Listed by ObriVanSubcomponent, so the binding applies inside that subcomponent;
 * ObriVanPresenterImpl must itself be constructible by Dagger.
 */
package app.obrivan.di;

import app.obrivan.ObriVanPresenter;
import app.obrivan.ObriVanPresenterImpl;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger binding from ObriVanPresenter to its implementation.
 */
@Module
public abstract class ObriVanPresenterModule {

    @Binds
    public abstract ObriVanPresenter bindObriVanPresenter(ObriVanPresenterImpl obriVanPresenterImpl);
}
