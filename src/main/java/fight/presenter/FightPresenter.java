/*
 * Requests one fight for the signed-in user each time a view attaches, running the call on the IO
 * scheduler and delivering results on the UI scheduler. The subscription lives in a
 * CompositeDisposable that detachView clears. The view reference is nulled at the same time, so
 * the callbacks check for null before touching it.
 */
package fight.presenter;

import app.data.UserDataManager;
import app.pvp.model.PvpFightResponse;
import app.pvp.service.PvpFightService;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Fights the current opponent once per attach and hands the battle log to the view.
 */
public final class FightPresenter implements FightPresenterView {

    public final PvpFightService service;
    public final UserDataManager userBox;
    public final Scheduler schedulerIO;
    public final Scheduler schedulerUI;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public FightListView view;

    @Inject
    public FightPresenter(PvpFightService service, UserDataManager userBox, Scheduler schedulerIO,
            Scheduler schedulerUI) {
        this.service = service;
        this.userBox = userBox;
        this.schedulerIO = schedulerIO;
        this.schedulerUI = schedulerUI;
    }

    @Override
    public void attachView(FightListView view) {
        this.view = view;
        // The id comes from the stored user at attach time; attaching again starts another fight.
        fight(this.userBox.getUser().getUserId());
    }

    public void fight(final long userId) {
        Disposable disposable = this.service.fight(userId)
                .subscribeOn(this.schedulerIO)
                .observeOn(this.schedulerUI)
                .subscribe(new Consumer<PvpFightResponse>() {
                    @Override
                    public void accept(PvpFightResponse response) {
                        // showEmptyState comes first so the progress bar is gone before the log is
                        // shown; both calls recheck view in case it was detached.
                        if (view != null) view.showEmptyState();
                        if (view != null) view.showFights(userId, response.getBattleLog());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On any error the screen only leaves the loading state and shows no
                        // moves.
                        if (view != null) view.showEmptyState();
                    }
                });
        this.disposables.add(disposable);
    }

    @Override
    public void detachView() {
        // clear, rather than dispose, keeps the container usable, so a later attach can add a new
        // fight subscription.
        this.disposables.clear();
        this.view = null;
    }
}
