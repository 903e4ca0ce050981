/*
 * Gson request body naming the user and the item to discard, sent as user_id and item_id.
 */
package app.items.body;

import com.google.gson.annotations.SerializedName;

public final class ItemDiscardBody {
    @SerializedName("user_id")
    public final long userId;

    @SerializedName("item_id")
    public final long itemId;

    public ItemDiscardBody(long userId, long itemId) {
        this.userId = userId;
        this.itemId = itemId;
    }


    @Override public boolean equals(Object other){if (this != other) {if (!(other instanceof ItemDiscardBody) ||
            userId != ((ItemDiscardBody) other).userId || itemId != ((ItemDiscardBody) other).itemId) {return false;}}return true;}

    /**
     * Folds each long to an int and combines them with a 31 multiplier. For example, userId 2 and
     * itemId 5 give 2*31+5 = 67.
     */
    @Override public int hashCode(){long userId_ = userId; return (int)(userId_ ^ userId_ >>> 32)*31+(int)(itemId ^ itemId >>> 32);}

    @Override public String toString(){return "ItemDiscardBody(userId=" + userId + ", itemId=" + itemId + ")";}

}
