/*
 * Dagger binding so that any request for ValsaToPresenter gets ValsaToPresenterImpl, built through
 * its injected constructor.
 */
package app.valsato.injection;

import app.valsato.presentation.ValsaToPresenter;
import app.valsato.presentation.ValsaToPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ValsaToBindingModule {
	@Binds
	public abstract ValsaToPresenter bindValsaToPresenter(ValsaToPresenterImpl presenter);
}
