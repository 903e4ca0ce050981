/*
 * Dagger binding so that any request for ExpeditionPresenter in the timer graph gets
 * ExpeditionPresenterImpl.
 */
package app.timer.injection;

import expedition.presenter.ExpeditionPresenter;
import expedition.presenter.ExpeditionPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TimerModule {
	@Binds
	public abstract ExpeditionPresenter bindExpeditionPresenter(ExpeditionPresenterImpl presenter);
}
