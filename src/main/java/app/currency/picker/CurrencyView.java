/*
 * Callbacks the currency picker presenter uses: either a non-empty filtered currency map or the
 * empty state.
 */
package app.currency.picker;

import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public interface CurrencyView {

    void showCurrencies(@NotNull Map<ShopItemInfo, CurrencyPurchase> currencies);

    void showEmpty();
}
