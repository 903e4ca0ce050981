/*
 * Expedition presenter that owns one CompositeDisposable, created in the constructor. The injected
 * repository, user store and schedulers are received but not kept in fields. dispose() disposes
 * the container for good, so any disposable added after that is disposed at once, unlike the
 * clear() used by the inbox presenter.
 */
package expedition.presenter;

import app.data.UserDataManager;

import expedition.repository.ExpeditionRepository;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public final class ExpeditionPresenterImpl implements ExpeditionPresenter {

    public final CompositeDisposable disposables;


    @Inject
    public ExpeditionPresenterImpl(
            ExpeditionRepository service,
            UserDataManager userBox,
            Scheduler schedulerIO,
            Scheduler schedulerUI) {

        disposables = new CompositeDisposable();


    }


    @Override
    public void dispose() {
        disposables.dispose();
    }


    @Override
    public void attachView(ExpeditionView view) {
    }
}
