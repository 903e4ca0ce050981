/*
 * Screen callbacks for the extract flow: the item list, the extractable items, or the empty state.
 */
package app.item.dialog.discard;

import app.inventory.item.InventoryItem;

import java.util.List;

public interface ExtractView {

  void showItems(List<InventoryItem> items);

  void showExtractable(List<InventoryItem> items);

  void showEmpty();
}
