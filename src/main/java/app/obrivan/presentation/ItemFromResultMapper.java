package app.obrivan.presentation;

import app.item.response.ItemResponse;
import app.inventory.item.InventoryItem;

import h.b.c0.n;
import i.p.c.h_2;

/**
 * Takes the crafted item out of a craft response and deletes it from the item box before passing
 * it on. A null item is passed through unchanged.
 */
public final class ItemFromResultMapper<T, R> implements n<ItemResponse, InventoryItem> {
  public final ObriVanPresenterImpl presenter;

  @Override
  public InventoryItem apply(ItemResponse it) {
    // A null response is rejected. throw null guarantees an exception even if the call above
    // returns.
    if (it == null) {
      h_2.a("it");
      throw null;
    }
    InventoryItem item = it.getItem();
    if (item != null) {
      ObriVanPresenterImpl.getItemBox(this.presenter).deleteItem(item);
    }
    return item;
  }

  public ItemFromResultMapper(ObriVanPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
