/*
 * Screen callback that receives the equipped items keyed by slot position.
 */
package app.item.dialog.equip;

import app.inventory.item.InventoryItem;
import app.inventory.item.ItemEquippedPosition;

import java.util.Map;

public interface EquipView {
  void showItems(Map<ItemEquippedPosition, InventoryItem> items);
}
