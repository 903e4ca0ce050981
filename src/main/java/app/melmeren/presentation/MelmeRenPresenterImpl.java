/*
 * Drives the dungeon screen. It fetches the user's dungeon data from DungeonApi and pushes it to
 * the attached MelmeRenView. It also starts a chosen dungeon, deposits any currency rewards into
 * CurrencyBalanceStore and then refetches the dungeon data. Requests subscribe on schedulerIO and
 * the view is called on schedulerUI. attach stores the view and starts a load; detach cancels
 * every pending subscription through one shared CompositeDisposable and drops the view, so each
 * callback rereads and null-checks view.
 */
package app.melmeren.presentation;

import app.model.currency.CurrencyPurchase;
import app.model.currency.CurrencyType;
import app.dungeon.api.DungeonApi;
import app.dungeon.model.DungeonGetResponse;
import app.dungeon.model.DungeonRewards;
import app.dungeon.model.DungeonStartResponse;
import app.dungeon.model.SelectedDungeon;
import app.exploration.dungeons.request.DungeonGetBody;
import app.exploration.dungeons.request.DungeonStartBody;
import app.data.UserDataManager;
import app.currency.balance.CurrencyBalanceStore;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Scheduler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class MelmeRenPresenterImpl implements MelmeRenPresenter {
    public final Scheduler schedulerIO;
    public final Scheduler schedulerUI;
    public final DungeonApi dungeonService;
    public final UserDataManager userBox;
    public final CurrencyBalanceStore currencyBox;
    /**
     * Holds every live subscription from loadDungeons and selectDungeon, so that detach can cancel
     * them together; it is created once, in the constructor.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Set only by attach and nulled by detach; callbacks read it when they run rather than
     * capturing it, so each sees the current view or null.
     */
    public MelmeRenView view;

    @Inject
    public MelmeRenPresenterImpl(DungeonApi dungeonService, UserDataManager user, CurrencyBalanceStore currency, Scheduler schedulerIO, Scheduler schedulerUI) {
        // Every constructor argument must be non-null; checkParameterIsNotNull throws on a null one.
        if (dungeonService == null) {
            Intrinsics.checkParameterIsNotNull(dungeonService, "dungeonService");
            throw null;
        }
        if (user == null) {
            Intrinsics.checkParameterIsNotNull(user, "userBox");
            throw null;
        }
        if (currency == null) {
            Intrinsics.checkParameterIsNotNull(currency, "currencyBox");
            throw null;
        }
        if (schedulerIO == null) {
            Intrinsics.checkParameterIsNotNull(schedulerIO, "schedulerIO");
            throw null;
        }
        if (schedulerUI == null) {
            Intrinsics.checkParameterIsNotNull(schedulerUI, "schedulerUI");
            throw null;
        }
        this.dungeonService = dungeonService;
        this.userBox = user;
        this.currencyBox = currency;
        this.schedulerIO = schedulerIO;
        this.schedulerUI = schedulerUI;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Loads as soon as the view is stored, so every attach, including one after detach, issues a
     * fresh request; a null view throws before anything is stored.
     */
    @Override
    public void attach(MelmeRenView melmeRenView) {
        if (melmeRenView != null) {
            this.view = melmeRenView;
            loadDungeons();
            return;
        }
        Intrinsics.checkParameterIsNotNull(melmeRenView, "view");
        throw null;
    }

    /**
     * The user id and request body are built on the calling thread; only the subscription moves to
     * schedulerIO, and both consumers run on schedulerUI. Success hides the loading state, then
     * shows the response's dungeonForUser, typeOfDungeons and successRate; failure shows the load
     * error and does not call hideLoading.
     */
    @Override
    public void loadDungeons() {
        io.reactivex.disposables.Disposable disposable = this.dungeonService.getDungeons(new DungeonGetBody(this.userBox.getUser().getId())).subscribeOn(this.schedulerIO).observeOn(this.schedulerUI).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                DungeonGetResponse response = (DungeonGetResponse) o;
                MelmeRenView melmeRenView = MelmeRenPresenterImpl.this.view;
                if (melmeRenView != null) {
                    melmeRenView.hideLoading();
                }
                MelmeRenView currentView = MelmeRenPresenterImpl.this.view;
                if (currentView != null) {
                    currentView.showDungeon(response.getDungeonForUser(), response.getTypeOfDungeons(), response.getSuccessRate());
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                MelmeRenView melmeRenView = MelmeRenPresenterImpl.this.view;
                if (melmeRenView != null) {
                    melmeRenView.showLoadError();
                }
            }
        });
        // Registered so that detach can dispose it; without this, detach could not cancel the
        // request.
        this.disposables.add(disposable);
    }

    /**
     * Chains startDungeon and a getDungeons reload into one subscription after showing the loading
     * state. A start that the server marks unsuccessful is not an error: map reports it through
     * showFailure, and the reload still runs. Failure of either request, or an exception thrown in
     * the reward step, reaches the single error consumer.
     */
    @Override
    public void selectDungeon(SelectedDungeon dungeon) {
        if (dungeon != null) {
            MelmeRenView melmeRenView = this.view;
            if (melmeRenView != null) {
                melmeRenView.showLoading();
            }
            // observeOn(schedulerUI) placed before map makes the deposits and view calls run on
            // the UI scheduler; the later observeOn(schedulerIO) moves the reload off it, and
            // subscribeOn(schedulerIO) puts the startDungeon subscription on the IO scheduler.
            io.reactivex.disposables.Disposable disposable = this.dungeonService.startDungeon(new DungeonStartBody(dungeon.getDungeonType(), this.userBox.getUser().getId())).observeOn(this.schedulerUI).map(new Function() {
                // Credits the rewards and shows them, or reports a failed start
                @Override
                public Object apply(Object o) {
                    DungeonStartResponse response = (DungeonStartResponse) o;
                    // RxJava 2 rejects a null from map, so the reload follows in every case.
                    Unit result = Unit.INSTANCE;
                    if (response == null) {
                        Intrinsics.checkParameterIsNotNull(response, "response");
                        throw null;
                    }
                    if (response.isSuccess()) {
                        DungeonRewards rewards = response.getRewards();
                        // On success with null rewards, nothing is deposited or shown, but the
                        // reload still follows.
                        if (rewards != null) {
                            // Each reward is deposited under its looked-up CurrencyType before the
                            // view is told, whether or not a view is attached. For example,
                            // entries with amounts 50 and 10 cause two deposit calls.
                            for (CurrencyPurchase purchase : rewards.getCurrencyRewards()) {
                                MelmeRenPresenterImpl.this.currencyBox.deposit(CurrencyType.lookup.fromValue(purchase.getTypeOfCurrency()), purchase.getAmount());
                            }
                            MelmeRenView currentView = MelmeRenPresenterImpl.this.view;
                            if (currentView != null) {
                                currentView.showRewards(rewards.getCurrencyRewards(), rewards.getShopItems());
                                result = Unit.INSTANCE;
                            }
                        }
                    } else {
                        // An unsuccessful start goes to showFailure rather than to the error
                        // consumer, and the dungeon list is reloaded afterwards.
                        MelmeRenView currentView = MelmeRenPresenterImpl.this.view;
                        if (currentView != null) {
                            currentView.showFailure();
                            result = Unit.INSTANCE;
                        }
                    }
                    return result;
                }
            }).observeOn(this.schedulerIO).flatMap(new Function() {
                // Reloads the dungeons after the start was handled
                @Override
                public Object apply(Object o) {
                    // The value is always the Unit that map returns, so this check passes in this
                    // chain.
                    if (o == null) {
                        Intrinsics.checkParameterIsNotNull(o, "it");
                        throw null;
                    }
                    MelmeRenPresenterImpl presenter = MelmeRenPresenterImpl.this;
                    // getUser is read again here, so the reload uses the user id current when the
                    // start has been handled.
                    return presenter.dungeonService.getDungeons(new DungeonGetBody(presenter.userBox.getUser().getId()));
                }
            }).subscribeOn(this.schedulerIO).observeOn(this.schedulerUI).subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    DungeonGetResponse response = (DungeonGetResponse) o;
                    MelmeRenView currentView = MelmeRenPresenterImpl.this.view;
                    if (currentView != null) {
                        // Shows the refreshed data using the same three response values that
                        // loadDungeons passes.
                        currentView.showDungeon(response.getDungeonForUser(), response.getTypeOfDungeons(), response.getSuccessRate());
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    // Reached when the start fails, when the reload fails, or when the reward step
                    // throws.
                    MelmeRenView currentView = MelmeRenPresenterImpl.this.view;
                    if (currentView != null) {
                        currentView.showSelectError();
                    }
                }
            });
            this.disposables.add(disposable);
            return;
        }
        Intrinsics.checkParameterIsNotNull(dungeon, "selectedDungeon");
        throw null;
    }

    /**
     * Calling clear rather than dispose leaves the container usable, so a later attach can
     * register new subscriptions; clearing before nulling the view cancels pending callbacks
     * first.
     */
    @Override
    public void detach() {
        this.disposables.clear();
        this.view = null;
    }
}
