/*
 * Gson request body that asks for all items of one user, identified by user_id.
 */
package app.items.body;

import com.google.gson.annotations.SerializedName;

public final class ItemsForUserBody {

    @SerializedName("user_id")
    public final long userId;

    public ItemsForUserBody(long userId) {
        this.userId = userId;
    }

    /**
     * Returns false for null, another type or a different user id.
     */
    @Override public boolean equals(Object other) {if (this != other) {if (!(other instanceof ItemsForUserBody) ||
            userId != ((ItemsForUserBody) other).userId) {return false;}}return true;}

    @Override public int hashCode() {long value = userId; return (int)(value ^ value >>> 32);}

    @Override public String toString() {return "ItemsForUserBody(userId=" + userId + ")";}
}
