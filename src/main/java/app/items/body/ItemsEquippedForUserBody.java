/*
 * Gson request body that asks for one user's equipped items by user id. Equality and hash use only
 * that id.
 */
package app.items.body;

import com.google.gson.annotations.SerializedName;

public final class ItemsEquippedForUserBody {

    @SerializedName("user_id")
    public final long userId;

    public ItemsEquippedForUserBody(long userId) {
        this.userId = userId;
    }

    @Override public boolean equals(Object other) {if (this != other) {if (!(other instanceof ItemsEquippedForUserBody) ||
            userId != ((ItemsEquippedForUserBody) other).userId) {return false;} return true;} return true;}

    /**
     * Same fold as the other single-id bodies, so a body here and an ItemsForUserBody with the
     * same id hash alike.
     */
    @Override public int hashCode() {long value = userId; return  (int)(value ^ value >>> 32);}

    @Override public String toString() {return "ItemsEquippedForUserBody(userId=" + userId + ")";}
}
