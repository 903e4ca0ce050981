/*
 * Fetches and rerolls the player's PvP opponent, subscribing on the IO scheduler and observing on
 * the UI scheduler. attachView stores the view and starts loadOpponent at once. Load and reroll
 * both pass successful responses to handleOpponent, which records the reroll count and updates the
 * view. Every view call is null-checked because the view is null before attach and after
 * detachView.
 */
package app.pvp.opponent;

import app.currency.balance.CurrencyBalanceStore;
import app.data.UserDataManager;
import app.model.currency.CurrencyType;
import app.pvp.model.PvpCurrentOpponentResponse;
import app.pvp.request.ReRollOpponentBody;
import app.pvp.service.PvpOpponentService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class OpponentPresenterImpl implements OpponentPresenter {
  private final PvpOpponentService service;
  private final UserDataManager userBox;
  private final CurrencyBalanceStore currencyBox;
  private final Scheduler schedulerIO;
  private final Scheduler schedulerUI;
  /**
   * Holds all in-flight service subscriptions. detachView clears it rather than disposing it, so a
   * later attachView can still add new subscriptions.
   */
  private final CompositeDisposable disposables;
  private OpponentView view;
  /**
   * Reroll count from the latest server response; it stays 0 until the first response arrives.
   */
  private int rerollCost;

  @Inject
  public OpponentPresenterImpl(PvpOpponentService service, UserDataManager userBox, CurrencyBalanceStore currencyBox,
      Scheduler schedulerIO, Scheduler schedulerUI) {
    super();
    if (service == null) {
      Intrinsics.checkParameterIsNotNull(service, "service");
      throw null;
    } else if (userBox == null) {
      Intrinsics.checkParameterIsNotNull(userBox, "userBox");
      throw null;
    } else if (currencyBox == null) {
      Intrinsics.checkParameterIsNotNull(currencyBox, "currencyBox");
      throw null;
    } else if (schedulerIO == null) {
      Intrinsics.checkParameterIsNotNull(schedulerIO, "schedulerIO");
      throw null;
    } else if (schedulerUI == null) {
      Intrinsics.checkParameterIsNotNull(schedulerUI, "schedulerUI");
      throw null;
    } else {
      this.service = service;
      this.userBox = userBox;
      this.currencyBox = currencyBox;
      this.schedulerIO = schedulerIO;
      this.schedulerUI = schedulerUI;
      this.disposables = new CompositeDisposable();
    }
  }

  /**
   * Premium users count as having a reroll available; RerollClickListener uses this to let them
   * skip the ad.
   */
  @Override
  public boolean isRerollAvailable() {
    return userBox.isPremium();
  }

  /**
   * Returns the reRollsOpponent value that handleOpponent stored; RerollClickListener passes it to
   * RerollDialog as the free-reroll count.
   */
  @Override
  public int getRerollCost() {
    return rerollCost;
  }

  /**
   * Requests the opponent for the stored user's id; success goes through handleOpponent, and any
   * error only shows the error state.
   */
  @Override
  public void loadOpponent() {
    Disposable disposable = this.service.getCurrentOpponent(this.userBox.getUser().getUserId()).subscribeOn(this.schedulerIO).observeOn(this.schedulerUI).subscribe(new Consumer() {
      @Override
      public void accept(Object o) {
        PvpCurrentOpponentResponse it = (PvpCurrentOpponentResponse) o;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        handleOpponent(it);
      }
    }, new Consumer() {
      @Override
      public void accept(Object o) {
        OpponentView currentView = OpponentPresenterImpl.this.view;
        if (currentView != null) {
          currentView.showError();
        }
      }
    });
    this.disposables.add(disposable);
  }

  public void attachView(OpponentView view) {
    if (view == null) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      throw null;
    } else {
      this.view = view;
      this.loadOpponent();
    }
  }

  /**
   * With isFromAd true the diamond check is skipped entirely. Otherwise the balance is only
   * checked here, and the 20 diamonds are withdrawn in the success callback after handleOpponent,
   * so a failed request costs nothing. Example: a balance of 19 shows insufficient diamonds and
   * sends no request; a balance of 20 sends the request and drops to 0 on success.
   */
  public void reroll(final boolean isFromAd) {
    // rerolling without an ad costs 20 diamonds
    if (isFromAd || this.currencyBox.getAmountByCode(CurrencyType.DIAMONDS.value) >= 20) {
      Disposable disposable = this.service.reRollOpponent(new ReRollOpponentBody(this.userBox.getUser().getUserId(), isFromAd)).subscribeOn(this.schedulerIO).observeOn(this.schedulerUI).subscribe(new Consumer() {
        @Override
        public void accept(Object o) {
          PvpCurrentOpponentResponse it = (PvpCurrentOpponentResponse) o;
          Intrinsics.checkExpressionValueIsNotNull(it, "it");
          handleOpponent(it);
          if (!isFromAd) {
            OpponentPresenterImpl.this.currencyBox.withdrawByCode(CurrencyType.DIAMONDS.value, 20);
          }

        }
      }, new Consumer() {
        @Override
        public void accept(Object o) {
          OpponentView currentView = OpponentPresenterImpl.this.view;
          if (currentView != null) {
            currentView.showError();
          }

        }
      });
      this.disposables.add(disposable);
    } else {
      OpponentView currentView = this.view;
      if (currentView != null) {
         currentView.showInsufficientDiamonds();
      }
    }
  }

  /**
   * The reroll count is stored first, so it updates even when no opponent comes back. hideLoading
   * is called only on the opponent branch; the showNoOpponent branch makes no hideLoading call
   * here.
   */
  public final void handleOpponent(PvpCurrentOpponentResponse response) {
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

  /**
   * Cancels pending load and reroll requests so their callbacks no longer run.
   */
  public void detachView() {
    this.disposables.clear();
    this.view = null;
  }

}
