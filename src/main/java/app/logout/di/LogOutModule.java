/*
 * Dagger binding so that requests for LogOutPresenter receive LogOutPresenterImpl.
 */
package app.logout.di;

import app.logout.LogOutPresenter;
import app.logout.LogOutPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LogOutModule {
    @Binds
    public abstract LogOutPresenter bindLogOutPresenter(LogOutPresenterImpl logOutPresenterImpl);
}
