package app.beldelix.currency;

import app.model.currency.CurrencyPurchase;

import h.b.c0.f_2;

import i.p.c.h_2;

/**
 * Forwards each pushed CurrencyPurchase to the current view. Updates that arrive while no view is
 * attached are dropped.
 */
public final class CurrencyUpdateConsumer<T> implements f_2 {
	
	public final CurrencyPresenterImpl presenter;
	
	@Override
	public void accept(Object o)
	{
		CurrencyPurchase it = (CurrencyPurchase) o;
		CurrencyView view = this.presenter.view;
		if (view != null)
		{
			h_2.a(it , "it");
			view.showCurrency(it);
		}
	}
	
	public CurrencyUpdateConsumer(CurrencyPresenterImpl presenter) {
		this.presenter = presenter;
	}
	
}
