/*
 * Wraps a single InventoryItem read by Gson, with equals, hashCode and toString all delegating to
 * that item.
 */
package app.item.response;

import com.google.gson.annotations.SerializedName;

import app.inventory.item.InventoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemResponse {
    @SerializedName("item")
    public InventoryItem item;

    public final InventoryItem getItem() {
        return this.item;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ItemResponse) {
                return Intrinsics.areEqual(this.item, ((ItemResponse) obj).item);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        InventoryItem inventoryItem = this.item;
        // A reply without an item hashes to 0 and equals any other ItemResponse whose item is also
        // null.
        if (inventoryItem != null) {
            return inventoryItem.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ItemResponse(item=");
        builder.append(this.item);
        builder.append(")");
        return builder.toString();
    }
}
