/*
 * Actions the item dialog's presenter offers: attach or detach a dialog, and equip, unequip,
 * discard, extract or show an item.
 */
package app.item.dialog.view;

import app.inventory.item.InventoryItem;

public interface ItemDialogPresenter {
    void attach(ItemDialog itemWindow);
    void detach();
    void equip(InventoryItem item);
    void unequip(InventoryItem item);
    void discard(InventoryItem item);
    void extract(InventoryItem item);
    void showItem(InventoryItem item);
}
