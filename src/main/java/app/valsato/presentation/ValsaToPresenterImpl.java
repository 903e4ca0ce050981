/*
 * Drives the expedition list. It fetches the user's expeditions from ExpeditionRepository, shows
 * them sorted by group and, when the response carries a started exploration, reports that
 * exploration's status and deposits its finished rewards into CurrencyBalanceStore. Selecting an
 * expedition starts it and hands the start response to the view. Requests subscribe on schedulerIO
 * and call back on schedulerUI. All subscriptions share one CompositeDisposable that detach
 * clears, and every callback rechecks the nullable view field.
 */
package app.valsato.presentation;

import app.model.currency.CurrencyPurchase;
import app.model.currency.CurrencyType;
import expedition.model.ExpeditionItem;
import expedition.model.ExpeditionResponse;
import expedition.model.ExpeditionStartResponse;
import expedition.model.ExplorationCurrencyRewards;
import expedition.repository.ExpeditionRepository;
import expedition.remote.body.GetExpeditionBody;
import expedition.remote.body.StartExpeditionBody;
import app.exploration.started.model.ExplorationStatus;
import app.exploration.started.model.StartedExplorationResponse;
import app.data.UserDataManager;
import app.currency.balance.CurrencyBalanceStore;

import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class ValsaToPresenterImpl implements ValsaToPresenter {

	public final Scheduler schedulerIO;
	public final Scheduler schedulerUI;
	public final ExpeditionRepository service;
	public final UserDataManager userBox;
	public final CurrencyBalanceStore currencyBox;
	public final io.reactivex.disposables.CompositeDisposable disposables;
	public ValsaToView view;

	@Inject
	public ValsaToPresenterImpl(ExpeditionRepository service,
									   UserDataManager user,
									   CurrencyBalanceStore currency,
									   Scheduler schedulerIO,
									   Scheduler schedulerUI) {
		// Every constructor argument must be non-null; checkParameterIsNotNull throws on a null one.
		if (service == null) {
			Intrinsics.checkParameterIsNotNull(service, "service");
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
		this.service = service;
		this.userBox = user;
		this.currencyBox = currency;
		this.schedulerIO = schedulerIO;
		this.schedulerUI = schedulerUI;
		this.disposables = new io.reactivex.disposables.CompositeDisposable();
	}

	/**
	 * Every attach triggers loadExpeditions, so reattaching refreshes the list and reevaluates any
	 * started exploration; a null view throws before anything is stored.
	 */
	@Override
	public void attach(ValsaToView valsaToView) {
		if (valsaToView != null) {
			this.view = valsaToView;
			loadExpeditions();
			return;
		}
		Intrinsics.checkParameterIsNotNull(valsaToView, "view");
		throw null;
	}

	/**
	 * Success hides the loading state, shows the expeditions in group order along with the success
	 * rate, and then passes any started exploration to handleResult; failure only shows the load
	 * error.
	 */
	@Override
	public void loadExpeditions() {
		io.reactivex.disposables.Disposable disposable = this.service.getExpedition(new GetExpeditionBody(this.userBox.getUser().getId())).subscribeOn(this.schedulerIO).observeOn(this.schedulerUI).subscribe(new Consumer() {
			@Override
			public void accept(Object o) {
				ExpeditionResponse response = (ExpeditionResponse) o;
				ValsaToView view = ValsaToPresenterImpl.this.view;
				if (view != null) {
					view.hideLoading();
				}
				ValsaToView currentView = ValsaToPresenterImpl.this.view;
				if (currentView != null) {
					// sortedWith returns a new list and keeps equal groups in their original
					// order. For example, groups 2, 1, 2 arrive at the view as 1, 2, 2, with the
					// two group-2 items in their received order.
					currentView.showExpeditions(CollectionsKt.sortedWith(response.getExpeditions(), new ExpeditionComparator<>()), response.getSuccessRate());
				}
				StartedExplorationResponse startedExploration = response.getStartedExploration();
				if (startedExploration != null) {
					ValsaToPresenterImpl.this.handleResult(startedExploration);
				}
			}
		}, new Consumer() {
			@Override
			public void accept(Object o) {
				ValsaToView view = ValsaToPresenterImpl.this.view;
				if (view != null) {
					view.showLoadError();
				}
			}
		});
		this.disposables.add(disposable);
	}

	/**
	 * Branches on the raw progress code, compared with the ExplorationStatus codes. In progress
	 * shows the running exploration and returns; success deposits each finished currency reward
	 * and then shows the rewards; fail shows the failure. Any other code does nothing. When called
	 * from loadExpeditions, this runs on the UI scheduler.
	 */
	public final void handleResult(StartedExplorationResponse response) {
		int status = response.getExplorationProgress();
		if (status == ExplorationStatus.IN_PROGRESS.code) {
			ValsaToView view = this.view;
			if (view != null) {
				view.showExplorationInProgress(response);
			}
			return;
		}
		if (status == ExplorationStatus.SUCCESS.code) {
			ExplorationCurrencyRewards exploreRewards = response.getExplorationRewards();
			// On success with null rewards, both the deposits and the display are skipped.
			if (exploreRewards != null) {
				Iterable currencyRewards = exploreRewards.getCurrencyRewardsAfterFinish();
				// A null currency list skips only the deposits; showRewards is still called with
				// the result of the same getter and with getCurrencyTypes.
				if (currencyRewards != null) {
					for (CurrencyPurchase purchase : (Iterable<? extends CurrencyPurchase>) currencyRewards) {
						this.currencyBox.deposit(CurrencyType.lookup.fromValue(purchase.getTypeOfCurrency()), purchase.getAmount());
					}
				}
				ValsaToView view = this.view;
				if (view != null) {
					view.showRewards(exploreRewards.getCurrencyRewardsAfterFinish(), exploreRewards.getCurrencyTypes());
				}
			}
		} else if (status == ExplorationStatus.FAIL.code) {
			ValsaToView view = this.view;
			if (view != null) {
				view.showFailure();
			}
		}
	}

	/**
	 * Shows the loading state, then starts the chosen expedition type for the current user.
	 * Success passes the start response to showExpeditionStarted, and any error shows
	 * showSelectError. This flow does not deposit rewards or reload the list. A null item throws
	 * before any request is made.
	 */
	@Override
	public void selectExpedition(ExpeditionItem expeditionType) {
		if (expeditionType != null) {
			ValsaToView view = this.view;
			if (view != null) {
				view.showLoading();
			}
			io.reactivex.disposables.Disposable disposable = this.service.startExpedition(new StartExpeditionBody(expeditionType.getTypeOfExpedition(), this.userBox.getUser().getId())).subscribeOn(this.schedulerIO).observeOn(this.schedulerUI).subscribe(new Consumer() {
				@Override
				public void accept(Object o) {
					ExpeditionStartResponse response = (ExpeditionStartResponse) o;
					ValsaToView currentView = ValsaToPresenterImpl.this.view;
					if (currentView != null) {
						// Throws if the emitted response is null, so the view never receives null.
						Intrinsics.checkExpressionValueIsNotNull(response, "it");
						currentView.showExpeditionStarted(response);
					}
				}
			}, new Consumer() {
				@Override
				public void accept(Object o) {
					ValsaToView currentView = ValsaToPresenterImpl.this.view;
					if (currentView != null) {
						currentView.showSelectError();
					}
				}
			});
			this.disposables.add(disposable);
			return;
		}
		Intrinsics.checkParameterIsNotNull(expeditionType, "expeditionType");
		throw null;
	}

	/**
	 * clear, unlike dispose, keeps the container usable for the next attach; clearing first
	 * cancels pending callbacks before the view is dropped.
	 */
	@Override
	public void detach() {
		this.disposables.clear();
		this.view = null;
	}
}
