package app.user.presenter;

import app.item.response.ItemsForUserResponse;

import h.b.c0.n;

public final class ItemsSaver<T, R> implements n<T, R> {

  public final UserSyncManager owner;

  @Override
  public Object apply(Object obj) {
    ItemsForUserResponse it = (ItemsForUserResponse) obj;
    /* Remove and resave owned items */
    owner.itemBox.removeAt(it.getInventorySize());
    if (it.getItems() != null && !it.getItems().isEmpty()) {
      owner.itemBox.addItems(it.getItems());
    }
    return it;
  }

  public ItemsSaver(UserSyncManager owner) {
    this.owner = owner;
  }
}
