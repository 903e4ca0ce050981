/*
 * View side of the currency bar; it receives the already filtered currency map on each update.
 */
package app.obtetia;

import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ObteTiaView {
    void showCurrencies(@NotNull Map<ShopItemInfo, CurrencyPurchase> map);
}
