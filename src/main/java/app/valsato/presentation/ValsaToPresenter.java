/*
 * Presenter contract for the expedition list: attach, load, select an expedition, detach.
 */
package app.valsato.presentation;

import expedition.model.ExpeditionItem;

public interface ValsaToPresenter {

	void loadExpeditions();

	void selectExpedition(ExpeditionItem expeditionItem);

	void attach(ValsaToView view);

	void detach();
}
