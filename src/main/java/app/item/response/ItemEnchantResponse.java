/*
 * Carries the result of an enchant request as Gson fills it: whether it worked, whether the item
 * was destroyed, the essence count after destruction and the resulting item. equals, hashCode and
 * toString compare, mix and print all four fields. getEnchantSuccessful and isSuccess both read
 * the same enchantSuccessful field, and destroyed is reached only through its public field.
 */
package app.item.response;

import com.google.gson.annotations.SerializedName;

import app.inventory.item.InventoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemEnchantResponse {
    @SerializedName("enchant_successful")
    public boolean enchantSuccessful;
    @SerializedName("destroyed")
    public boolean destroyed;
    /**
     * This JSON key is camel case, unlike the snake-case keys beside it, so the incoming key must
     * be spelled exactly this way or Gson leaves the value at 0.
     */
    @SerializedName("essenceAfterDestroy")
    public int essenceAfterDestroy;
    @SerializedName("item")
    public InventoryItem item;

    public final boolean getEnchantSuccessful() {
        return this.enchantSuccessful;
    }

    public final boolean isSuccess() {
        return enchantSuccessful;
    }

    public final int getEssenceAfterDestroy() {
        return this.essenceAfterDestroy;
    }

    public final InventoryItem getItem() {
        return this.item;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ItemEnchantResponse) {
                ItemEnchantResponse itemEnchantResponse = (ItemEnchantResponse) obj;
                return this.enchantSuccessful == itemEnchantResponse.enchantSuccessful && this.destroyed == itemEnchantResponse.destroyed && this.essenceAfterDestroy == itemEnchantResponse.essenceAfterDestroy && Intrinsics.areEqual(this.item, itemEnchantResponse.item);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Booleans hash as 1 or 0 and a null item as 0; e.g. successful, not destroyed, essence 5
        // and no item gives ((1*31+0)*31+5)*31 = 966*31 = 29946.
        int enchantSuccessfulHash = this.enchantSuccessful ? 1 : 0;
        int destroyedHash = this.destroyed ? 1 : 0;
        int result = (((enchantSuccessfulHash * 31) + destroyedHash) * 31 + this.essenceAfterDestroy) * 31;
        InventoryItem inventoryItem = this.item;
        int itemHash = 0;
        if (inventoryItem != null) {
            itemHash = inventoryItem.hashCode();
        }
        return result + itemHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ItemEnchantResponse(enchantSuccessful=");
        builder.append(this.enchantSuccessful);
        // The printed label is isDestroyed, not the field name destroyed.
        builder.append(", isDestroyed=");
        builder.append(this.destroyed);
        builder.append(", essenceAfterDestroy=");
        builder.append(this.essenceAfterDestroy);
        builder.append(", item=");
        builder.append(this.item);
        builder.append(")");
        return builder.toString();
    }
}
