/*
 * Screen callbacks for the unit presenter: loading toggles, purchase outcomes, and the item type
 * list with its clear and error states.
 */
package app.unit.presenter;

import app.inventory.item.InventoryItem;
import app.inventory.item.ItemType;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface UnitView {

    void showLoading();

    void hideLoading();

    void showNotEnoughCurrency();

    void showLimitReached();

    void showPurchasedUnit(@NotNull InventoryItem item);

    void showItems(@NotNull List<ItemType> itemTypes);

    void showError();

    void clearItems();
}
