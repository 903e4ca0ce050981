/*
 * Dagger module whose abstract binding makes Dagger build the presenter through
 * ObteTiaPresenterImpl's @Inject constructor.
 */
package app.obtetia.di;

import app.obtetia.ObteTiaPresenter;
import app.obtetia.ObteTiaPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ObteTiaModule {
    /**
     * Requests for ObteTiaPresenter receive ObteTiaPresenterImpl.
     */
    @Binds
    public abstract ObteTiaPresenter bindObteTiaPresenter(ObteTiaPresenterImpl presenterImpl);

}
