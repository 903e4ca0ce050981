/*
 * Holds a user's inventory as Gson reads it: the inventory size, the items and their item types.
 * equals, hashCode and toString cover all three fields, but itemTypes has no getter. The size is a
 * separate int, and nothing here checks it against the length of the items list.
 */
package app.item.response;

import com.google.gson.annotations.SerializedName;

import app.inventory.item.InventoryItem;
import app.inventory.item.ItemType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemsForUserResponse {
    /**
     * A primitive int, so a missing key reads as 0.
     */
    @SerializedName("inventory_size")
    public int inventorySize;
    @SerializedName("items")
    public List<InventoryItem> items;
    @SerializedName("item_types")
    public List<ItemType> itemTypes;

    public final int getInventorySize() {
        return this.inventorySize;
    }

    public final List<InventoryItem> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ItemsForUserResponse) {
                ItemsForUserResponse itemsForUserResponse = (ItemsForUserResponse) obj;
                return this.inventorySize == itemsForUserResponse.inventorySize && Intrinsics.areEqual(this.items, itemsForUserResponse.items) && Intrinsics.areEqual(this.itemTypes, itemsForUserResponse.itemTypes);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // e.g. size 20 with both lists null gives 20*31 = 620, then 620*31 = 19220, plus 0 for
        // itemTypes, so 19220; non-null lists add their order-dependent List hash instead.
        int result = this.inventorySize * 31;
        List<InventoryItem> items = this.items;
        int itemTypesHash = 0;
        int itemsResult = (result + (items != null ? items.hashCode() : 0)) * 31;
        List<ItemType> itemTypes = this.itemTypes;
        if (itemTypes != null) {
            itemTypesHash = itemTypes.hashCode();
        }
        return itemsResult + itemTypesHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ItemsForUserResponse(inventorySize=");
        builder.append(this.inventorySize);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(", itemTypes=");
        builder.append(this.itemTypes);
        builder.append(")");
        return builder.toString();
    }
}
