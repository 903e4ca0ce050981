/*
 * Contract for binding a CurrencyView to a presenter and releasing it.
 */
package app.beldelix.currency;

public interface CurrencyPresenter {
	
	public void attachView(CurrencyView view);
	
	public void detachView();
	
}
