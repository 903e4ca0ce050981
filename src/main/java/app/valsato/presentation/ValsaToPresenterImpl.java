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

import h.b.c0.f_2;
import h.b.v;

import i.l.q;
import i.p.c.h_2;

import java.util.Comparator;

import javax.inject.Inject;

/**
 * Follows the same view rules as the dungeon list presenter: callbacks reread view and skip
 * display when it is null.
 */
public final class ValsaToPresenterImpl implements ValsaToPresenter {

	public final v schedulerIO;
	public final v schedulerUI;
	public final ExpeditionRepository service;
	public final UserDataManager userBox;
	public final CurrencyBalanceStore currencyBox;
	public final h.b.a0.a_2 disposables;
	public ValsaToView view;

	@Inject
	public ValsaToPresenterImpl(ExpeditionRepository service,
									   UserDataManager user,
									   CurrencyBalanceStore currency,
									   v schedulerIO,
									   v schedulerUI) {
		// Every constructor argument must be non-null. If h_2.a returns, throw null raises a
		// NullPointerException.
		if (service == null) {
			h_2.a("service");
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
		this.service = service;
		this.userBox = user;
		this.currencyBox = currency;
		this.schedulerIO = schedulerIO;
		this.schedulerUI = schedulerUI;
		this.disposables = new h.b.a0.a_2();
	}

	@Override
	public void attach(ValsaToView valsaToView) {
		if (valsaToView != null) {
			this.view = valsaToView;
			loadExpeditions();
			return;
		}
		h_2.a("view");
		throw null;
	}

	@Override
	public void loadExpeditions() {
		h.b.a0.b disposable = this.service.getExpedition(new GetExpeditionBody(this.userBox.getUser().getId())).b(this.schedulerIO).a(this.schedulerUI).a(new f_2() {
			@Override
			public void accept(Object o) {
				ExpeditionResponse response = (ExpeditionResponse) o;
				ValsaToView view = ValsaToPresenterImpl.this.view;
				if (view != null) {
					view.hideLoading();
				}
				ValsaToView currentView = ValsaToPresenterImpl.this.view;
				if (currentView != null) {
					// The list is passed together with ExpeditionComparator, which compares items
					// by getGroupOfExpedition().
					currentView.showExpeditions(q.a((Iterable) response.getExpeditions(), (Comparator) new ExpeditionComparator()), response.getSuccessRate());
				}
				// The started exploration is handled after the list is shown, and only when the
				// response carries one.
				StartedExplorationResponse startedExploration = response.getStartedExploration();
				if (startedExploration != null) {
					ValsaToPresenterImpl.this.handleResult(startedExploration);
				}
			}
		}, new f_2() {
			@Override
			public void accept(Object o) {
				ValsaToView view = ValsaToPresenterImpl.this.view;
				if (view != null) {
					view.showLoadError();
				}
			}
		});
		this.disposables.c(disposable);
	}

	/**
	 * response must be non-null. Codes other than IN_PROGRESS, SUCCESS and FAIL do nothing, and a
	 * SUCCESS without rewards does nothing either.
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
			if (exploreRewards != null) {
				// A null reward list skips the deposits, but showRewards is still called with that
				// same list.
				Iterable currencyRewards = exploreRewards.getCurrencyRewardsAfterFinish();
				if (currencyRewards != null) {
					for (CurrencyPurchase purchase : (Iterable<? extends CurrencyPurchase>) currencyRewards) {
						// Deposits happen whether or not a view is attached. Only the display
						// depends on view.
						this.currencyBox.deposit(CurrencyType.lookup.fromType(purchase.getTypeOfCurrency()), purchase.getAmount());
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

	@Override
	public void selectExpedition(ExpeditionItem expeditionType) {
		if (expeditionType != null) {
			ValsaToView view = this.view;
			if (view != null) {
				view.showLoading();
			}
			// Only the start response is shown. Unlike the dungeon flow, no list reload follows.
			h.b.a0.b disposable = this.service.startExpedition(new StartExpeditionBody(expeditionType.getTypeOfExpedition(), this.userBox.getUser().getId())).b(this.schedulerIO).a(this.schedulerUI).a(new f_2() {
				@Override
				public void accept(Object o) {
					ExpeditionStartResponse response = (ExpeditionStartResponse) o;
					ValsaToView currentView = ValsaToPresenterImpl.this.view;
					if (currentView != null) {
						h_2.a(response, "it");
						currentView.showExpeditionStarted(response);
					}
				}
			}, new f_2() {
				@Override
				public void accept(Object o) {
					ValsaToView currentView = ValsaToPresenterImpl.this.view;
					if (currentView != null) {
						currentView.showSelectError();
					}
				}
			});
			this.disposables.c(disposable);
			return;
		}
		h_2.a("expeditionType");
		throw null;
	}

	@Override
	public void detach() {
		this.disposables.a();
		this.view = null;
	}
}
