/*
 * Immutable Gson request body for crafting an item. It holds a user id, item type, resource type
 * and resource amount, sent under snake_case keys, and equality compares all four.
 */
package app.items.body;

import com.google.gson.annotations.SerializedName;

public final class ItemCraftBody {

    @SerializedName("user_id")
    public final long userId;

    @SerializedName("type_of_item")
    public final int typeOfItem;

    @SerializedName("type_of_resource")
    public final int typeOfResource;

    @SerializedName("amount_of_resource")
    public final int amountOfResource;

    public ItemCraftBody(long userId, int typeOfItem, int typeOfResource, int amountOfResource) {
        super();
        this.userId = userId;
        this.typeOfItem = typeOfItem;
        this.typeOfResource = typeOfResource;
        this.amountOfResource = amountOfResource;
    }


    /**
     * The same reference is equal to itself. Otherwise, only another ItemCraftBody with all four
     * fields matching is equal, so null or any other type gives false.
     */
    @Override public boolean equals(Object other) {if (this != other) {if (!(other instanceof ItemCraftBody) ||
            userId != ((ItemCraftBody) other).userId || typeOfItem != ((ItemCraftBody) other).typeOfItem
            || typeOfResource != ((ItemCraftBody) other).typeOfResource ||
            amountOfResource != ((ItemCraftBody) other).amountOfResource) {return false;}return true;} return true;}


    /**
     * Uses a 31-multiplier hash. For example, userId 1, typeOfItem 2, typeOfResource 3 and
     * amountOfResource 4 give ((1*31+2)*31+3)*31+4 = 31810.
     */
    @Override public int hashCode() {long value = userId; return (((int)(value ^ value >>> 32) * 31 + typeOfItem) * 31 + typeOfResource) * 31 + amountOfResource;}

    @Override public String toString() {return "ItemCraftBody(userId=" + userId +
            ", typeOfItem=" + typeOfItem + ", typeOfResource=" + typeOfResource +
            ", amountOfResource=" + amountOfResource + ")";}
}
