/*
 * Holds the outcome of a batch craft as Gson fills it: a success flag, one resulting item, the
 * number crafted and the essence gained. equals, hashCode and toString cover all four fields.
 * success has no getter and is reached through its public field.
 */
package app.item.response;

import com.google.gson.annotations.SerializedName;

import app.inventory.item.InventoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemMultiCraftResponse {
    @SerializedName("success")
    public boolean success;
    @SerializedName("item")
    public InventoryItem item;
    /**
     * An int, so an absent key reads as 0 crafted rather than null.
     */
    @SerializedName("items_crafted")
    public int itemsCrafted;
    @SerializedName("essence_gain")
    public int essenceGain;

    public final int getEssenceGain() {
        return this.essenceGain;
    }

    public final InventoryItem getItem() {
        return this.item;
    }

    public final int getItemsCrafted() {
        return this.itemsCrafted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ItemMultiCraftResponse) {
                ItemMultiCraftResponse itemMultiCraftResponse = (ItemMultiCraftResponse) obj;
                return this.success == itemMultiCraftResponse.success && Intrinsics.areEqual(this.item, itemMultiCraftResponse.item) && this.itemsCrafted == itemMultiCraftResponse.itemsCrafted && this.essenceGain == itemMultiCraftResponse.essenceGain;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int itemHash;
        int result = (this.success ? 1 : 0) * 31;
        InventoryItem inventoryItem = this.item;
        if (inventoryItem == null) {
            itemHash = 0;
        } else {
            itemHash = inventoryItem.hashCode();
        }
        // This is the same left-to-right fold with factor 31, in field order, written inside out;
        // e.g. success true, null item, 3 crafted and 2 essence gives 31, then 31*31 = 961, plus 3
        // = 964, times 31 = 29884, plus 2 = 29886.
        return this.essenceGain + ((((result + itemHash) * 31) + this.itemsCrafted) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ItemMultiCraftResponse(isSuccess=");
        builder.append(this.success);
        builder.append(", item=");
        builder.append(this.item);
        builder.append(", itemsCrafted=");
        builder.append(this.itemsCrafted);
        builder.append(", essenceGain=");
        builder.append(this.essenceGain);
        builder.append(")");
        return builder.toString();
    }
}
