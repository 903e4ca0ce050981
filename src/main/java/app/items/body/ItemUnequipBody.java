/*
 * Gson request body for unequipping. It holds only the item id, with no user id and no position,
 * unlike ItemEquipBody.
 */
package app.items.body;

import com.google.gson.annotations.SerializedName;

public final class ItemUnequipBody {


    @SerializedName("item_id")
    public final long itemId;

    public ItemUnequipBody(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ItemUnequipBody) {
                // Another ItemUnequipBody is equal only when the item ids match. Null and other
                // types fall through to false.
                if (itemId == ((ItemUnequipBody) other).itemId){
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
        return (int)(value ^ value >>> 32);
    }

    @Override
    public String toString() {
        return "ItemUnequipBody(itemId=" + itemId + ")";
    }
}
