/*
 * Dagger binds that answer each interface request with its implementation, which Dagger must be
 * able to build itself, for example from an @Inject constructor.
 */
package user.di;

import app.injection.boxes.BoxResetter;
import app.injection.boxes.ClearBoxesInteractor;
import app.login.presentation.LoginPresenter;
import app.login.presentation.LoginPresenterImpl;
import app.servers.network.ServersService;
import app.servers.network.ServersServiceImpl;
import app.servers.repository.ServersRepository;
import app.servers.repository.ServersRepositoryImpl;
import app.settings.preference.PreferencePresenter;
import app.settings.preference.PreferencePresenterImpl;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of the login and settings screens.
 */
@Module
public abstract class ExtraBindingModule {

    @Binds
    public abstract ServersService bindServersService(ServersServiceImpl service);

    @Binds
    public abstract ServersRepository bindServersRepository(ServersRepositoryImpl repository);

    @Binds
    public abstract LoginPresenter bindLoginPresenter(LoginPresenterImpl presenter);

    /**
     * Unlike the Impl pairs above, ClearBoxesInteractor requests are served by BoxResetter.
     */
    @Binds
    public abstract ClearBoxesInteractor bindClearBoxesInteractor(BoxResetter boxResetter);

    @Binds
    public abstract PreferencePresenter bindPreferencePresenter(PreferencePresenterImpl presenter);
}
