/*
 * Gson request body for enchanting an item: the item id plus a list sent as enchant_support_items.
 */
package app.items.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class ItemEnchantBody {

    @SerializedName("item_id")
    public final long itemId;

    @SerializedName("enchant_support_items")
    public final List<Object> supportItems;

    public ItemEnchantBody(long itemId, List<Object> supportItems) {
        super();
        this.itemId = itemId;
        // The list reference is stored as given, not copied, so later changes the caller makes to
        // that list show up in this body's JSON, equality and hash.
        this.supportItems = supportItems;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ItemEnchantBody) {
                // Objects.equals lets two null lists match. Non-null lists match element by
                // element, in order.
                if (itemId == ((ItemEnchantBody) other).itemId && Objects.equals(supportItems, ((ItemEnchantBody) other).supportItems)){
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long value = itemId;
        int result = (int)(value ^ value >>> 32);
        // A null list contributes 0, so the hash is then just the folded item id.
        return result * 31 + (supportItems != null ? supportItems.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ItemEnchantBody(itemId=" + itemId + ", supportItems=" + supportItems + ")";
    }
}
