/*
 * Forwards each CurrencyPurchase from the update stream to the presenter's current view. The view
 * is read when each update is delivered, so updates that arrive after detachView has nulled the
 * view are dropped.
 */
package app.beldelix.currency;

import app.model.currency.CurrencyPurchase;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyUpdateConsumer<T> implements Consumer {
	
	public final CurrencyPresenterImpl presenter;
	
	@Override
	public void accept(Object o)
	{
		CurrencyPurchase it = (CurrencyPurchase) o;
		CurrencyView view = this.presenter.view;
		if (view != null)
		{
			Intrinsics.checkExpressionValueIsNotNull(it , "it");
			view.showCurrency(it);
		}
	}
	
	public CurrencyUpdateConsumer(CurrencyPresenterImpl presenter) {
		this.presenter = presenter;
	}
	
}
