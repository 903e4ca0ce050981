/*
 * Dagger bindings for the user layer. The data source resolves to UserRemoteDataSource, and sync
 * and updating resolve to their manager and implementation classes.
 */
package user.di;

import app.user.presenter.UserSync;
import app.user.presenter.UserSyncManager;
import app.user.presenter.UserUpdater;
import app.user.presenter.UserUpdaterImpl;
import user.data.UserDataSource;
import user.data.UserRemoteDataSource;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UserModule {

    @Binds
    public abstract UserDataSource bindUserDataSource(UserRemoteDataSource dataSource);

    @Binds
    public abstract UserSync bindUserSync(UserSyncManager userSyncManager);

    @Binds
    public abstract UserUpdater bindUserUpdater(UserUpdaterImpl userUpdater);
}
