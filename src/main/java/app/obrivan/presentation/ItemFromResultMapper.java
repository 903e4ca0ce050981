package app.obrivan.presentation;

import app.item.response.ItemResponse;
import app.inventory.item.InventoryItem;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Takes the crafted item out of a craft response and adds it to the item box before passing
 * it on. A null item is passed through unchanged.
 */
public final class ItemFromResultMapper<T, R> implements Function<ItemResponse, InventoryItem> {
  public final ObriVanPresenterImpl presenter;

  @Override
  public InventoryItem apply(ItemResponse it) {
    // A null response is rejected. throw null guarantees an exception even if the call above
    // returns.
    if (it == null) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      throw null;
    }
    InventoryItem item = it.getItem();
    if (item != null) {
      ObriVanPresenterImpl.getItemBox(this.presenter).addItem(item);
    }
    return item;
  }

  public ItemFromResultMapper(ObriVanPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
