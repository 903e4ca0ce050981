/*
 * Contract for the unit shop presenter: attach and detach bind a UnitView, loadItems fetches item
 * types, buyUnit crafts with a chosen currency, and reset clears purchase state.
 */
package app.unit.presenter;

import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;
import app.inventory.item.ItemType;

import org.jetbrains.annotations.NotNull;

public interface UnitPresenter {

    void buyUnit(@NotNull ShopItemInfo currencyType, @NotNull CurrencyPurchase currency, @NotNull ItemType itemType);

    void attach(@NotNull UnitView view);

    void detach();

    void reset();

    void loadItems();
}
