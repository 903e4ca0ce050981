/*
 * Builds a map from each equipped position in the response to the first inventory item whose
 * equipped position matches it, hands that map to the manager's item box as its slots, and returns
 * the response unchanged for the next step of an RxJava chain. Matching runs in two passes:
 * positions are first grouped with all matching items, then each group is reduced to its first
 * item or to null.
 */
package app.user.presenter;

import app.item.response.ItemEquippedForUserResponse;
import app.inventory.item.InventoryItem;
import app.inventory.item.ItemEquippedPosition;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Maps each equipped position to the first item equipped there
 */
public final class EquippedItemsSaver<T, R> implements Function<T, R> {

  public final UserSyncManager owner;

  @Override
  public Object apply(Object obj) {
    Map equippedItems;
    ItemEquippedForUserResponse it = (ItemEquippedForUserResponse) obj;

    Iterable positions = it.getPositions();
    // When the response has no positions, the slots are set to null instead of to an empty map.
    if (positions != null) {
      Iterable items = it.getItems();
      Collection positionsWithItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(positions, 10));
      Iterator positionIterator = positions.iterator();

      while (positionIterator.hasNext()) {
        Object position = positionIterator.next();
        ItemEquippedPosition itemType = (ItemEquippedPosition) position;
        Collection matchingItems = new ArrayList();
        // Items are scanned in full for every position, so 4 positions and 20 items make the inner
        // loop run 80 times.
        Iterator itemIterator = items.iterator();

        while (itemIterator.hasNext()) {
          Object element = itemIterator.next();
          InventoryItem item = (InventoryItem) element;
          if (itemType.getItemPosition() == item.getEquippedPosition()) {
            matchingItems.add(element);
          }
        }

        Pair positionWithItems = new Pair(position, matchingItems);
        positionsWithItems.add(positionWithItems);
      }

      Iterable pairs = (Iterable) positionsWithItems;
      Collection positionPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(pairs, 10));
      Iterator pairIterator = pairs.iterator();

      while (pairIterator.hasNext()) {
        Pair pair = (Pair) pairIterator.next();
        Object position = pair.getFirst();
        // A position with no matching item keeps its key with a null value, so the map holds one
        // key per distinct position whether or not anything is equipped there.
        Object firstItem = !((Collection) pair.getSecond()).isEmpty() ? ((List) pair.getSecond()).get(0) : null;

        Pair positionPair = new Pair(position, (InventoryItem) firstItem);
        positionPairs.add(positionPair);
      }

      equippedItems = MapsKt.toMutableMap(MapsKt.toMap(positionPairs));
    } else {
      equippedItems = null;
    }
    owner.itemBox.setSlots(equippedItems);
    return it;
  }

  public EquippedItemsSaver(UserSyncManager owner) {
    this.owner = owner;
  }
}
