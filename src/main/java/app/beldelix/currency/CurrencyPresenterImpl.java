/*
 * Presents currency balances to a CurrencyView. attachView stores the view, pushes a filtered
 * snapshot from the CurrencyBalanceStore through loadCurrencies, and then subscribes to the
 * purchase stream so that each later update reaches the view through CurrencyUpdateConsumer.
 * detachView disposes that subscription and drops the view. Both the snapshot path and the update
 * path read the shared view field with a null check.
 */
package app.beldelix.currency;

import app.currency.balance.CurrencyBalanceStore;
import app.model.currency.CurrencyPurchase;
import app.model.currency.CurrencyType;
import app.model.currency.ShopItemInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public final class CurrencyPresenterImpl implements CurrencyPresenter {
	
	public final CompositeDisposable disposables;
	public       CurrencyView  view;
	public final Observable<CurrencyPurchase>   currencyUpdates;
	public final CurrencyBalanceStore currencyBox;
	
	@Inject
	public CurrencyPresenterImpl(CurrencyBalanceStore currencyBox ,  Observable<CurrencyPurchase> currencyUpdateObservable) {
		if (currencyBox == null) {
			Intrinsics.checkParameterIsNotNull(currencyBox, "currencyBox");
			throw null;
		}
		
		if (currencyUpdateObservable == null) {
			Intrinsics.checkParameterIsNotNull(currencyUpdateObservable, "currencyUpdateObservable");
			throw null;
		}
		
		this.currencyBox = currencyBox;
		this.currencyUpdates = currencyUpdateObservable;
		this.disposables = new CompositeDisposable();
	}
	
	@Override
	public void attachView(CurrencyView view)
	{
		if (view == null)
		{
			Intrinsics.checkParameterIsNotNull(view, "view");
			throw null;
		}
		this.view = view;
		// The snapshot is sent before the subscription starts, so the view gets the full list
		// before any single update.
		loadCurrencies();
		
		Disposable disposable = currencyUpdates.subscribe(new CurrencyUpdateConsumer(this));
    	disposables.add(disposable);
	}
	
	public void loadCurrencies()
	{
		Map<ShopItemInfo, CurrencyPurchase> currencies = currencyBox.getCurrencies();
		// If the store has no map, nothing is shown.
		if (currencies == null) return;
		
		CurrencyView newView = view;
		if (newView != null) 
		{
			// A LinkedHashMap keeps the entries in the store's iteration order.
			Map balances = new LinkedHashMap();
			for (Map.Entry entry : currencies.entrySet()) 
			{
				boolean mainCurrency;
				// Only entries whose item type matches RUBY, SAPPHIRE or EMERALD are kept; every
				// other type is left out of the map.
				mainCurrency =  ((ShopItemInfo) entry.getKey()).getTypeOfItem() == CurrencyType.RUBY.value
                               || ((ShopItemInfo) entry.getKey()).getTypeOfItem() == CurrencyType.SAPPHIRE.value
                               || ((ShopItemInfo) entry.getKey()).getTypeOfItem() == CurrencyType.EMERALD.value;
				
				if (mainCurrency)
				{
					balances.put(entry.getKey() , entry.getValue());
				}
			}
			newView.showCurrencies(balances);
		}
	}
	
	@Override
	public void detachView()
	{
		// clear disposes the subscriptions but keeps the container usable, so a later attachView
		// can add to it again.
		disposables.clear();
		view = null;
	}
	
}
