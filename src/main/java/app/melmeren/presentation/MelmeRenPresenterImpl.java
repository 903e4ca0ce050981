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

import h.b.c0.f_2;
import h.b.c0.n;
import h.b.v;

import i.j_2;
import i.p.c.h_2;

import javax.inject.Inject;

/**
 * Presenter for the dungeon list. Every callback rereads view and skips display when it is null,
 * because detach() sets it to null while requests may still complete.
 */
public final class MelmeRenPresenterImpl implements MelmeRenPresenter {
    public final v schedulerIO;
    public final v schedulerUI;
    public final DungeonApi dungeonService;
    public final UserDataManager userBox;
    public final CurrencyBalanceStore currencyBox;
    public final h.b.a0.a_2 disposables;
    public MelmeRenView view;

    @Inject
    public MelmeRenPresenterImpl(DungeonApi dungeonService, UserDataManager user, CurrencyBalanceStore currency, v schedulerIO, v schedulerUI) {
        // Every constructor argument must be non-null. If h_2.a returns, the following throw null
        // raises a NullPointerException.
        if (dungeonService == null) {
            h_2.a("dungeonService");
            throw null;
        }
        if (user == null) {
            h_2.a("userBox");
            throw null;
        }
        if (currency == null) {
            h_2.a("currencyBox");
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
        this.dungeonService = dungeonService;
        this.userBox = user;
        this.currencyBox = currency;
        this.schedulerIO = schedulerIO;
        this.schedulerUI = schedulerUI;
        this.disposables = new h.b.a0.a_2();
    }

    @Override
    public void attach(MelmeRenView melmeRenView) {
        // The view is stored before loading so the load callbacks can find it. Every attach starts
        // a fresh fetch.
        if (melmeRenView != null) {
            this.view = melmeRenView;
            loadDungeons();
            return;
        }
        h_2.a("view");
        throw null;
    }

    @Override
    public void loadDungeons() {
        // The user id is read when the request body is built, so it belongs to the user current at
        // that moment.
        h.b.a0.b disposable = this.dungeonService.getDungeons(new DungeonGetBody(this.userBox.getUser().getId())).b(this.schedulerIO).a(this.schedulerUI).a(new f_2() {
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
        }, new f_2() {
            @Override
            public void accept(Object o) {
                MelmeRenView melmeRenView = MelmeRenPresenterImpl.this.view;
                if (melmeRenView != null) {
                    melmeRenView.showLoadError();
                }
            }
        });
        // Each request handle goes into disposables, which detach() acts on.
        this.disposables.c(disposable);
    }

    @Override
    public void selectDungeon(SelectedDungeon dungeon) {
        if (dungeon != null) {
            MelmeRenView melmeRenView = this.view;
            if (melmeRenView != null) {
                melmeRenView.showLoading();
            }
            // schedulerUI is passed before the step that calls the view, and schedulerIO before
            // the reload request.
            h.b.a0.b disposable = this.dungeonService.startDungeon(new DungeonStartBody(dungeon.getDungeonType(), this.userBox.getUser().getId())).a(this.schedulerUI).b(new n() {
                // Credits the rewards and shows them, or reports a failed start
                @Override
                public Object apply(Object o) {
                    DungeonStartResponse response = (DungeonStartResponse) o;
                    // result stays null unless a view was updated. The reload step below rejects
                    // null, so no reload follows in that case.
                    j_2 result = null;
                    if (response == null) {
                        h_2.a("response");
                        throw null;
                    }
                    if (response.isSuccess()) {
                        DungeonRewards rewards = response.getRewards();
                        if (rewards != null) {
                            // Rewards are deposited before the view is checked, so they are
                            // credited even when no view is attached.
                            for (CurrencyPurchase purchase : rewards.getCurrencyRewards()) {
                                MelmeRenPresenterImpl.this.currencyBox.deposit(CurrencyType.lookup.fromType(purchase.getTypeOfCurrency()), purchase.getAmount());
                            }
                            MelmeRenView currentView = MelmeRenPresenterImpl.this.view;
                            if (currentView != null) {
                                currentView.showRewards(rewards.getCurrencyRewards(), rewards.getShopItems());
                                result = j_2.a;
                            }
                        }
                    } else {
                        MelmeRenView currentView = MelmeRenPresenterImpl.this.view;
                        if (currentView != null) {
                            currentView.showFailure();
                            result = j_2.a;
                        }
                    }
                    return result;
                }
            }).a(this.schedulerIO).a(new n() {
                // Reloads the dungeons after the start was handled
                @Override
                public Object apply(Object o) {
                    if ((j_2) o == null) {
                        h_2.a("it");
                        throw null;
                    }
                    MelmeRenPresenterImpl presenter = MelmeRenPresenterImpl.this;
                    return presenter.dungeonService.getDungeons(new DungeonGetBody(presenter.userBox.getUser().getId()));
                }
            }).b(this.schedulerIO).a(this.schedulerUI).a(new f_2() {
                @Override
                public void accept(Object o) {
                    DungeonGetResponse response = (DungeonGetResponse) o;
                    MelmeRenView currentView = MelmeRenPresenterImpl.this.view;
                    if (currentView != null) {
                        currentView.showDungeon(response.getDungeonForUser(), response.getTypeOfDungeons(), response.getSuccessRate());
                    }
                }
            }, new f_2() {
                @Override
                public void accept(Object o) {
                    MelmeRenView currentView = MelmeRenPresenterImpl.this.view;
                    if (currentView != null) {
                        currentView.showSelectError();
                    }
                }
            });
            this.disposables.c(disposable);
            return;
        }
        h_2.a("selectedDungeon");
        throw null;
    }

    @Override
    public void detach() {
        // disposables is handled first, then the view is dropped so that late callbacks skip
        // display.
        this.disposables.a();
        this.view = null;
    }
}
