/*
 * A store of inventory items, offering lookup by id or position, bulk replacement, a capacity and
 * a full check, equip slots keyed by position, and updates or removal. The enchant presenter reads
 * and changes items only through this interface.
 */
package app.item.box;

import app.inventory.item.InventoryItem;
import app.inventory.item.ItemEquippedPosition;

import java.util.List;
import java.util.Map;

/**
 * used to store items
 */
public interface ItemBox {

    InventoryItem getItem(long itemId);

    void addItem(InventoryItem inventoryItem);

    void setItems(List<InventoryItem> items);

    boolean isFull();

    InventoryItem getItemAt(int pos);

    void unequipItem(InventoryItem inventoryItem);

    void setSlots(Map<ItemEquippedPosition, InventoryItem> slots);

    void updateItem(InventoryItem inventoryItem);

    void equipItem(InventoryItem inventoryItem);

    void discardItem(InventoryItem inventoryItem);

    void setCapacity(int capacity);

    Map<ItemEquippedPosition, InventoryItem> getSlots();

    List<InventoryItem> getItems();
}
