/*
 * Wraps the lists Gson reads for a user's equipped items: the items, their item types and the
 * equipped positions. equals, hashCode and toString cover all three lists, compared by List
 * equality element by element and in order, with Intrinsics.areEqual letting two null lists match.
 * Only items and positions have getters; itemTypes is reached through the public field.
 */
package app.item.response;

import com.google.gson.annotations.SerializedName;

import app.inventory.item.InventoryItem;
import app.inventory.item.ItemEquippedPosition;
import app.inventory.item.ItemType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemEquippedForUserResponse {
    /**
     * Any of the three lists stays null when its key is absent from the JSON, so callers of the
     * getters must handle null as well as empty.
     */
    @SerializedName("items")
    public List<InventoryItem> items;
    @SerializedName("item_types")
    public List<ItemType> itemTypes;
    @SerializedName("item_equipped_positions")
    public List<ItemEquippedPosition> positions;

    public final List<InventoryItem> getItems() {
        return this.items;
    }

    public final List<ItemEquippedPosition> getPositions() {
        return this.positions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ItemEquippedForUserResponse) {
                ItemEquippedForUserResponse itemEquippedForUserResponse = (ItemEquippedForUserResponse) obj;
                return Intrinsics.areEqual(this.items, itemEquippedForUserResponse.items) && Intrinsics.areEqual(this.itemTypes, itemEquippedForUserResponse.itemTypes) && Intrinsics.areEqual(this.positions, itemEquippedForUserResponse.positions);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<InventoryItem> items = this.items;
        int positionsHash = 0;
        // Null lists hash as 0, so a reply with all three absent hashes to 0; otherwise each
        // list's order-dependent hash is folded in with factor 31, in field order.
        int itemsResult = (items != null ? items.hashCode() : 0) * 31;
        List<ItemType> itemTypes = this.itemTypes;
        int itemTypesResult = (itemsResult + (itemTypes != null ? itemTypes.hashCode() : 0)) * 31;
        List<ItemEquippedPosition> positions = this.positions;
        if (positions != null) {
            positionsHash = positions.hashCode();
        }
        return itemTypesResult + positionsHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ItemEquippedForUserResponse(items=");
        builder.append(this.items);
        builder.append(", itemTypes=");
        builder.append(this.itemTypes);
        builder.append(", positions=");
        builder.append(this.positions);
        builder.append(")");
        return builder.toString();
    }
}
