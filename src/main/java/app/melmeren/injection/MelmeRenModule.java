/*
 * Dagger binding so that any request for MelmeRenPresenter gets a MelmeRenPresenterImpl, which
 * Dagger builds through its injected constructor.
 */
package app.melmeren.injection;

import app.melmeren.presentation.MelmeRenPresenter;
import app.melmeren.presentation.MelmeRenPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MelmeRenModule {
    @Binds
    public abstract MelmeRenPresenter bindMelmeRenPresenter(MelmeRenPresenterImpl impl);
}
