/*
 * Gson request body for crafting jewellery. It has the same shape as ItemCraftBody, but pays with
 * a currency instead of a resource, sent as type_of_currency and amount_of_currency.
 */
package app.items.body;

import com.google.gson.annotations.SerializedName;

public final class ItemJewelleryCraftBody {
    @SerializedName("user_id")
    public final long userId;

    @SerializedName("type_of_item")
    public final int typeOfItem;

    @SerializedName("type_of_currency")
    public final int typeOfCurrency;

    @SerializedName("amount_of_currency")
    public final int amountOfCurrency;

    public ItemJewelleryCraftBody(long userId, int typeOfItem, int typeOfCurrency, int amountOfCurrency) {
        this.userId = userId;
        this.typeOfItem = typeOfItem;
        this.typeOfCurrency = typeOfCurrency;
        this.amountOfCurrency = amountOfCurrency;
    }

    /**
     * Returns false for null or another type. Otherwise it returns true only if all four fields
     * match.
     */
    @Override public boolean equals(Object other) {if (this != other) {if (!(other instanceof ItemJewelleryCraftBody) ||
            userId != ((ItemJewelleryCraftBody) other).userId || typeOfItem != ((ItemJewelleryCraftBody) other).typeOfItem
            || typeOfCurrency != ((ItemJewelleryCraftBody) other).typeOfCurrency ||
            amountOfCurrency != ((ItemJewelleryCraftBody) other).amountOfCurrency) {return false;}return true;} return true;}

    /**
     * For example, userId 0, typeOfItem 1, typeOfCurrency 2 and amountOfCurrency 3 give
     * ((0*31+1)*31+2)*31+3 = 1026.
     */
    @Override public int hashCode() {long value = userId; return (((int)(value ^ value >>> 32) * 31 + typeOfItem) * 31 + typeOfCurrency) * 31 + amountOfCurrency;}

    @Override public String toString() {return "ItemJewelleryCraftBody(userId=" + userId + ", " +
            "typeOfItem=" + typeOfItem + ", typeOfCurrency=" + typeOfCurrency + ", " +
            "amountOfCurrency=" + amountOfCurrency + ")";}

}
