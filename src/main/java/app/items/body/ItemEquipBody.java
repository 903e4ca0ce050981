/*
 * Gson request body for equipping an item: the user, the item and the position to equip it in.
 */
package app.items.body;

import com.google.gson.annotations.SerializedName;

public final class ItemEquipBody {

    @SerializedName("user_id")
    public final long userId;

    @SerializedName("item_id")
    public final long itemId;

    @SerializedName("item_equipped_position")
    public final int itemEquippedPosition;

    public ItemEquipBody(long userId, long itemId, int itemEquippedPosition) {
        this.userId = userId;
        this.itemId = itemId;
        this.itemEquippedPosition = itemEquippedPosition;
    }

    /**
     * Returns false for null or another type. Otherwise it returns true only if userId, itemId and
     * itemEquippedPosition all match.
     */
    @Override public boolean equals(Object other) {if (this != other) {if (!(other instanceof ItemEquipBody) ||
            userId != ((ItemEquipBody) other).userId || itemId != ((ItemEquipBody) other).itemId ||
            itemEquippedPosition != ((ItemEquipBody) other).itemEquippedPosition) {return false;}return true;} return true;}

    /**
     * For example, userId 1, itemId 2 and position 3 give (1*31+2)*31+3 = 1026.
     */
    @Override public int hashCode() {long value = userId; return ((int)(value ^ value >>> 32)*31 + (int)(itemId ^ itemId >>> 32))*31 + itemEquippedPosition;}

    @Override public String toString() {return "ItemEquipBody(userId=" + userId + ", itemId=" + itemId + ", itemEquippedPosition=" + itemEquippedPosition + ")";}

}
