/*
 * Lets Dagger inject RalteRenPresenter by supplying RalteRenPresenterImpl, whose @Inject
 * constructor builds it from six dependencies.
 */
package app.ralteren.injection;

import app.ralteren.presentation.RalteRenPresenter;
import app.ralteren.presentation.RalteRenPresenterImpl;

import dagger.Binds;
import dagger.Module;

/**
 * Module responsible for binding implementation of {@link app.ralteren.presentation.RalteRenPresenter}
 */
@Module
public abstract class RalteRenModule {

    /**
     * Requests for the interface are served by the implementation; no instance is built here.
     */
    @Binds
    public abstract RalteRenPresenter bindPresenter(RalteRenPresenterImpl presenter);
}
