/*
 * Handles settings actions that reset user data. clearUserData sends a UserDeleteBody with the
 * stored user's id through UserSync on schedulerIO. On completion, switched to schedulerUI, it
 * clears the boxes through ClearBoxesInteractor and then notifies the ClearCallback set by
 * attachView. Each subscription is added to a CompositeDisposable.
 */
package app.settings.preference;

import com.ixritro.craftandfight.prefference.PreferenceFragment;

import app.data.UserDataManager;
import app.user.presenter.UserSync;
import app.user.request.UserDeleteBody;
import app.injection.boxes.ClearBoxesInteractor;

import io.reactivex.functions.Consumer;

import io.reactivex.Scheduler;

import javax.inject.Inject;

public final class PreferencePresenterImpl implements PreferencePresenter {
    public final UserSync userOnServerService;
    public final UserDataManager userBox;
    public final ClearBoxesInteractor clearBoxesInteractor;
    public final Scheduler schedulerIO;
    public final Scheduler schedulerUI;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Set by attachView and null until then; in that case a completed deletion still clears boxes
     * but notifies no one.
     */
    public ClearCallback listener;

    @Inject
    public PreferencePresenterImpl(
        UserSync userOnServerService,
        UserDataManager userBox,
        ClearBoxesInteractor clearBoxesInteractor,
        Scheduler schedulerIO,
        Scheduler schedulerUI) {
        this.userOnServerService = userOnServerService;
        this.userBox = userBox;
        this.clearBoxesInteractor = clearBoxesInteractor;
        this.schedulerIO = schedulerIO;
        this.schedulerUI = schedulerUI;

        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void attachView(PreferenceFragment preferenceFragment) {
        listener = preferenceFragment;
    }

    /**
     * The user id is read on the caller's thread when this method runs, before subscribeOn moves
     * the request to schedulerIO.
     */
    @Override
    public void clearUserData() {
        // Delete the user on the server, then wipe the local boxes and notify the view
        io.reactivex.disposables.Disposable disposable = userOnServerService.deleteUser(new UserDeleteBody(userBox.getUser().getId()))
            .subscribeOn(schedulerIO)
            .observeOn(schedulerUI)
            .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        // Runs on schedulerUI because of observeOn, and boxes are cleared before
                        // onCleared, so the callback always fires after clearing.
                        clearBoxes();
                        if (listener != null) {
                            listener.onCleared();
                        }
                    }
                },
                ErrorConsumer.INSTANCE);
        disposables.add(disposable);
    }

    @Override
    public void clearBoxes() {
        clearBoxesInteractor.clearBoxes();
    }

    /**
     * Shared error handler: a failed deletion ends here and does nothing, so neither clearBoxes
     * nor onCleared runs.
     */
    public static final class ErrorConsumer<T> implements Consumer {
        public static final ErrorConsumer INSTANCE = new ErrorConsumer();

        @Override
        public void accept(Object throwable) {
            ignoreError();
        }

        public final void ignoreError() {}
    }
}
