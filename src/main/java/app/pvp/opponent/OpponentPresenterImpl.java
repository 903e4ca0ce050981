package app.pvp.opponent;

import app.currency.balance.CurrencyBalanceStore;
import app.data.UserDataManager;
import app.model.currency.CurrencyType;
import app.pvp.model.PvpCurrentOpponentResponse;
import app.pvp.request.ReRollOpponentBody;
import app.pvp.service.PvpOpponentService;

import h.b.a0.a_2;
import h.b.a0.b;
import h.b.c0.f_2;
import h.b.v;

import i.p.c.h_2;

import javax.inject.Inject;

/**
 * Loads and rerolls the current opponent; every view call is null-checked, so results after
 * detachView reach no screen.
 */
public final class OpponentPresenterImpl implements OpponentPresenter {
  private final PvpOpponentService service;
  private final UserDataManager userBox;
  private final CurrencyBalanceStore currencyBox;
  private final v schedulerIO;
  private final v schedulerUI;
  private final a_2 disposables;
  private OpponentView view;
  /**
   * Reroll count from the latest response; 0 until one arrives.
   */
  private int rerollCost;

  @Inject
  public OpponentPresenterImpl(PvpOpponentService service, UserDataManager userBox, CurrencyBalanceStore currencyBox,
      v schedulerIO, v schedulerUI) {
    super();
    if (service == null) {
      h_2.a("service");
      throw null;
    } else if (userBox == null) {
      h_2.a("userBox");
      throw null;
    } else if (currencyBox == null) {
      h_2.a("currencyBox");
      throw null;
    } else if (schedulerIO == null) {
      h_2.a("schedulerIO");
      throw null;
    } else if (schedulerUI == null) {
      h_2.a("schedulerUI");
      throw null;
    } else {
      this.service = service;
      this.userBox = userBox;
      this.currencyBox = currencyBox;
      this.schedulerIO = schedulerIO;
      this.schedulerUI = schedulerUI;
      this.disposables = new a_2();
    }
  }

  @Override
  public boolean isRerollAvailable() {
    // Premium status decides whether an ad choice rerolls without showing an ad.
    return userBox.isPremium();
  }

  @Override
  public int getRerollCost() {
    return rerollCost;
  }

  @Override
  public void loadOpponent() {
    b disposable = this.service.getCurrentOpponent(this.userBox.getUser().getUserId()).b(this.schedulerIO).a(this.schedulerUI).a(new f_2() {
      @Override
      public void accept(Object o) {
        PvpCurrentOpponentResponse it = (PvpCurrentOpponentResponse) o;
        h_2.a((Object)it, "it");
        handleOpponent(it);
      }
    }, new f_2() {
      @Override
      public void accept(Object o) {
        OpponentView currentView = OpponentPresenterImpl.this.view;
        if (currentView != null) {
          currentView.showError();
        }
      }
    });
    this.disposables.c(disposable);
  }

  public void attachView(OpponentView view2) {
    if (view2 == null) {
      h_2.a("view");
      throw null;
    } else {
      this.view = view2;
      // Attaching always triggers a fresh opponent load.
      this.loadOpponent();
    }
  }

  /**
   * Ad rerolls skip the balance check. With 25 diamonds the request is sent and 5 remain after
   * success; with 19 the view gets showInsufficientDiamonds and no request is sent.
   */
  public void reroll(final boolean isFromAd) {
    // rerolling without an ad costs 20 diamonds
    if (isFromAd || this.currencyBox.getAmountByCode(CurrencyType.DIAMONDS.value) >= 20) {
      b disposable = this.service.reRollOpponent(new ReRollOpponentBody(this.userBox.getUser().getUserId(), isFromAd)).b(this.schedulerIO).a(this.schedulerUI).a(new f_2() {
        @Override
        public void accept(Object o) {
          PvpCurrentOpponentResponse it = (PvpCurrentOpponentResponse) o;
          h_2.a((Object)it, "it");
          handleOpponent(it);
          // Withdrawal happens only after the server answers, so a failed request costs nothing;
          // the check above uses the local balance.
          if (!isFromAd) {
            OpponentPresenterImpl.this.currencyBox.withdrawByCode(CurrencyType.DIAMONDS.value, 20);
          }

        }
      }, new f_2() {
        @Override
        public void accept(Object o) {
          OpponentView currentView = OpponentPresenterImpl.this.view;
          if (currentView != null) {
            currentView.showError();
          }

        }
      });
      this.disposables.c(disposable);
    } else {
      OpponentView currentView = this.view;
      if (currentView != null) {
         currentView.showInsufficientDiamonds();
      }
    }
  }

  public final void handleOpponent(PvpCurrentOpponentResponse response) {
    // rerollCost is updated even when the response has no opponent.
    this.rerollCost = response.getReRollsOpponent();
    OpponentView currentView;
    if (response.getOpponent() != null) {
      currentView = this.view;
      if (currentView != null) {
         currentView.showOpponent(response.getOpponent());
      }

      currentView = this.view;
      if (currentView != null) {
         currentView.hideLoading();
      }
    } else {
      currentView = this.view;
      if (currentView != null) {
         currentView.showNoOpponent();
      }
    }

  }

  public void detachView() {
    this.disposables.a();
    // Clears the view so any later result reaches no screen.
    this.view = null;
  }

}
