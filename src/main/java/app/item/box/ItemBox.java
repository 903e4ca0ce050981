package app.item.box;

import app.inventory.item.InventoryItem;
import app.inventory.item.ItemEquippedPosition;

import java.util.List;
import java.util.Map;

/**
 * used to store items
 */
public interface ItemBox {

    /**
     * Looked up by item id; the enchant presenter uses the result without a null check.
     */
    InventoryItem getItem(long itemId);

    void addItem(InventoryItem inventoryItem);

    void addItems(List<InventoryItem> items);

    boolean isEmpty();

    InventoryItem getItemAt(int pos);

    void removeItem(InventoryItem inventoryItem);

    void putAll(Map<ItemEquippedPosition, InventoryItem> slots);

    void updateItem(InventoryItem inventoryItem);

    void deleteItem(InventoryItem inventoryItem);

    /**
     * The enchant presenter calls this when a failed enchant returns no item.
     */
    void discardItem(InventoryItem inventoryItem);

    void removeAt(int position);

    Map<ItemEquippedPosition, InventoryItem> getSlots();

    List<InventoryItem> getItems();
}
