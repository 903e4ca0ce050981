/*
 * Map step that stores the inventory size from an items response and passes the items to the item
 * box only when the list is non-null and non-empty, so an empty list leaves the item box's items
 * untouched.
 */
package app.user.presenter;

import app.item.response.ItemsForUserResponse;

import io.reactivex.functions.Function;

public final class ItemsSaver<T, R> implements Function<T, R> {

  public final UserSyncManager owner;

  @Override
  public Object apply(Object obj) {
    ItemsForUserResponse it = (ItemsForUserResponse) obj;
    /* Remove and resave owned items */
    owner.itemBox.setCapacity(it.getInventorySize());
    if (it.getItems() != null && !it.getItems().isEmpty()) {
      owner.itemBox.setItems(it.getItems());
    }
    return it;
  }

  public ItemsSaver(UserSyncManager owner) {
    this.owner = owner;
  }
}
