/*
 * Gson request body for crafting with a requested rarity. It extends the craft fields with
 * rarity_requested, and sends the amount under resource_amount rather than the amount_of_resource
 * key that ItemCraftBody uses.
 */
package app.items.body;

import com.google.gson.annotations.SerializedName;

public final class ItemMultiCraftBody {

    @SerializedName("user_id")
    public final long userId;

    @SerializedName("type_of_item")
    public final int typeOfItem;

    @SerializedName("type_of_resource")
    public final int typeOfResource;

    @SerializedName("resource_amount")
    public final int resourceAmount;

    @SerializedName("rarity_requested")
    public final int rarityRequested;

    public ItemMultiCraftBody(long userId, int typeOfItem, int typeOfResource, int resourceAmount, int rarity) {
        super();
        this.userId = userId;
        this.typeOfItem = typeOfItem;
        this.typeOfResource = typeOfResource;
        this.resourceAmount = resourceAmount;
        // The constructor's rarity argument is stored as rarityRequested.
        rarityRequested = rarity;
    }

    /**
     * Returns false for null or another type. Otherwise it returns true only if all five fields
     * match.
     */
    @Override public boolean equals(Object other) {if (this != other) {if (!(other instanceof ItemMultiCraftBody) ||
            userId != ((ItemMultiCraftBody) other).userId || typeOfItem != ((ItemMultiCraftBody) other).typeOfItem
            || typeOfResource != ((ItemMultiCraftBody) other).typeOfResource ||
            resourceAmount != ((ItemMultiCraftBody) other).resourceAmount ||
            rarityRequested != ((ItemMultiCraftBody) other).rarityRequested) {return false;}return true;} return true;}

    /**
     * For example, fields 1, 2, 3, 4 and 5 in declaration order give (((1*31+2)*31+3)*31+4)*31+5 =
     * 986115.
     */
    @Override public int hashCode() {long value = userId; return ((((((int)(value ^ value >>> 32) * 31 + typeOfItem) * 31
            + typeOfResource) * 31) + resourceAmount) * 31) + rarityRequested;}

    /**
     * Prints resourceAmount under the label amountOfResource, which matches neither the field name
     * nor its JSON key.
     */
    @Override public String toString() {return "ItemMultiCraftBody(userId=" + userId +
            ", typeOfItem=" + typeOfItem + ", typeOfResource=" + typeOfResource +
            ", amountOfResource=" + resourceAmount + ", rarityRequested=" + rarityRequested + ")";}


}
