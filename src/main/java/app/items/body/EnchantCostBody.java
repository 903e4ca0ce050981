/*
 * Gson request body that carries one item id under the key item_id. Equality and hash depend only
 * on that id.
 */
package app.items.body;

import com.google.gson.annotations.SerializedName;

public final class EnchantCostBody {

    @SerializedName("item_id")
    public final long itemId;

    public EnchantCostBody(long itemId) {
        this.itemId = itemId;
    }

    @Override public boolean equals(Object other) {if (this != other) {if (!(other instanceof EnchantCostBody) || itemId != ((EnchantCostBody) other).itemId) {return false;}}return true;}
    /**
     * Folds the 64-bit id into an int by XORing its high half onto its low half.
     */
    @Override public int hashCode() {long value = itemId; return  (int)(value ^ value >>> 32);}
    @Override public String toString() {return "EnchantCostBody(itemId=" + itemId + ")";}
}
