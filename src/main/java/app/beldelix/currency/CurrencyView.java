/*
 * Screen contract: showCurrency takes one updated balance, and showCurrencies takes the filtered
 * map of balances keyed by shop item.
 */
package app.beldelix.currency;

import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;

import java.util.Map;

public interface CurrencyView {
	
	public void showCurrency(CurrencyPurchase balance);
	
	public void showCurrencies(Map<ShopItemInfo , CurrencyPurchase> balances);
	
}
