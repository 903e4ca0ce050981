package app.settings.preference;

import com.ixritro.craftandfight.prefference.PreferenceFragment;

import app.data.UserDataManager;
import app.user.presenter.UserSync;
import app.user.request.UserDeleteBody;
import app.injection.boxes.ClearBoxesInteractor;

import h.b.c0.f_2;

import h.b.v;

import javax.inject.Inject;

/**
 * Deletes the account on the server first, then wipes local storage; having a view attached is
 * optional.
 */
public final class PreferencePresenterImpl implements PreferencePresenter {
    public final UserSync userOnServerService;
    public final UserDataManager userBox;
    public final ClearBoxesInteractor clearBoxesInteractor;
    public final v schedulerIO;
    public final v schedulerUI;
    public final h.b.a0.a_2 disposables;
    public ClearCallback listener;

    @Inject
    public PreferencePresenterImpl(
        UserSync userOnServerService,
        UserDataManager userBox,
        ClearBoxesInteractor clearBoxesInteractor,
        v schedulerIO,
        v schedulerUI) {
        this.userOnServerService = userOnServerService;
        this.userBox = userBox;
        this.clearBoxesInteractor = clearBoxesInteractor;
        this.schedulerIO = schedulerIO;
        this.schedulerUI = schedulerUI;

        disposables = new h.b.a0.a_2();
    }

    @Override
    public void attachView(PreferenceFragment preferenceFragment) {
        // PreferenceFragment must implement ClearCallback for this assignment to compile.
        listener = preferenceFragment;
    }

    /**
     * The user id is read when this method is called, on the calling thread, not when the request
     * runs.
     */
    @Override
    public void clearUserData() {
        // Delete the user on the server, then wipe the local boxes and notify the view
        h.b.a0.b disposable = userOnServerService.deleteUser(new UserDeleteBody(userBox.getUser().getId()))
            .b(schedulerIO)
            .a(schedulerUI)
            .a(new h.b.c0.a_2() {
                    @Override
                    public final void run() {
                        // Local boxes are wiped before the view is notified, so onCleared already
                        // sees the data gone.
                        clearBoxes();
                        // listener stays null until attachView, so a deletion finishing without a
                        // view still wipes local data.
                        if (listener != null) {
                            listener.onCleared();
                        }
                    }
                },
                ErrorConsumer.INSTANCE);
        disposables.c(disposable);
    }

    @Override
    public void clearBoxes() {
        clearBoxesInteractor.clearBoxes();
    }

    /**
     * Every error is discarded: when this runs instead of the action above, boxes and listener are
     * left untouched.
     */
    public static final class ErrorConsumer<T> implements f_2 {
        public static final ErrorConsumer INSTANCE = new ErrorConsumer();

        @Override
        public void accept(Object throwable) {
            ignoreError();
        }

        public final void ignoreError() {}
    }
}
