/*
 * Display callbacks the presenter calls: show item details, an extracted amount, or an error
 * string id.
 */
package app.item.dialog.view;

import app.inventory.item.InventoryItem;

public interface ItemDialogView {
    void showItemInfo(InventoryItem item);
    void showMessage(int amount);
    void showError(int error);
}
