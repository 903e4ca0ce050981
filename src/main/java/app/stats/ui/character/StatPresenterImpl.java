package app.stats.ui.character;

import app.data.UserDataManager;

import h.b.a0.a_2;
import h.b.a0.b;
import h.b.n;
import h.b.v;

import i.p.c.h_2;

import javax.inject.Inject;

public final class StatPresenterImpl implements StatPresenter {

    public StatView view;

    public final UserDataManager userBox;

    public final a_2 disposables;

    public final v schedulerIO;

    public final v schedulerUI;

    public final n<Boolean> userUpdateObservable;

    @Override
    public void attach(StatView view) {
        if (view == null) {
            h_2.a("view");
            throw null;
        }
        this.view = view;

        b userUpdateDisposable = this.userUpdateObservable
                .subscribeOn(this.schedulerIO)
                .observeOn(this.schedulerUI)
                .subscribe(new UserUpdateConsumer<>(this));

        // The handle is kept in disposables, the same holder detach calls a() on.
        this.disposables.c(userUpdateDisposable);

        this.updateView();
    }

    /**
     * Needs an attached view: with view null, active is null and this never returns normally.
     */
    public final void updateView() {
        StatView statView = this.view;
        Boolean active = statView != null ? statView.isActive() : null;
        if (active == null) {
            h_2.b();
            throw null;
        }

        // view is re-read before each call, so a detach triggered inside one show call skips the
        // remaining ones.
        if (active) {
            statView = this.view;
            if (statView != null) {
                statView.showStats(this.userBox.getCraftItems());
            }

            statView = this.view;
            if (statView != null) {
                statView.showBonuses(this.userBox.getPurchaseItems());
            }

            statView = this.view;
            if (statView != null) {
                statView.showEquipment(this.userBox.getSellItems());
            }
        }
    }

    @Override
    public void detach() {
        this.disposables.a();
        this.view = null;
    }

    @Inject
    public StatPresenterImpl(
            UserDataManager userBox,
            v schedulerIO,
            v schedulerUI,
            n<Boolean> userUpdateObservable
    ) {
        super();
        if (userBox == null) {
            h_2.a("userBox");
            throw null;
        }
        if (schedulerIO == null) {
            h_2.a("schedulerIO");
            throw null;
        }
        if (schedulerUI == null) {
            h_2.a("schedulerUI");
            throw null;
        }
        if (userUpdateObservable == null) {
            h_2.a("userUpdateObservable");
            throw null;
        }
        this.userBox = userBox;
        this.schedulerIO = schedulerIO;
        this.schedulerUI = schedulerUI;
        this.userUpdateObservable = userUpdateObservable;
        this.disposables = new a_2();
    }
}
