/*
 * Screen callbacks that ValsaToPresenterImpl makes on the UI scheduler: loading state, the sorted
 * expedition list, a started expedition, an exploration in progress, rewards, failure and errors.
 */
package app.valsato.presentation;

import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;
import expedition.model.ExpeditionItem;
import expedition.model.ExpeditionStartResponse;
import app.exploration.started.model.StartedExplorationResponse;

import java.util.List;

public interface ValsaToView {

	void hideLoading();

	/**
	 * Receives the list already sorted by ascending group number, together with the response's
	 * success rate.
	 */
	void showExpeditions(List<ExpeditionItem> expeditionItems, long successRate);

	void showFailure();

	void showLoadError();

	void showLoading();

	/**
	 * On a successful exploration, ValsaToPresenterImpl passes the finished currency rewards and
	 * the exploration's getCurrencyTypes list.
	 */
	void showRewards(List<CurrencyPurchase> currencyPurchases, List<ShopItemInfo> shopItemInfoList);

	void showSelectError();

	void showExpeditionStarted(ExpeditionStartResponse expeditionStartResponse);

	/**
	 * Called only when the started exploration's progress code equals
	 * ExplorationStatus.IN_PROGRESS.
	 */
	void showExplorationInProgress(StartedExplorationResponse response);

	/* The same calls under the names the expedition list screen implements them by. */

	void hideProgress();

	void showError();

	void showTitleDialog();

	void showDialog();

	void showSelectionDialog(List<CurrencyPurchase> purchases, List<ShopItemInfo> types);

	void hideDialog();

	void navigateToExpedition(ExpeditionStartResponse response);

	void showExpeditionResult(StartedExplorationResponse response);
}
