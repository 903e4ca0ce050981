/*
 * Gson request body naming the item whose essence is extracted. Equality and hash use only that
 * id.
 */
package app.items.body;

import com.google.gson.annotations.SerializedName;

public final class ItemExtractEssenceBody {

    @SerializedName("item_id")
    public final long itemId;

    public ItemExtractEssenceBody(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemExtractEssenceBody)) return false;
        if (itemId != ((ItemExtractEssenceBody) other).itemId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits onto the low 32, so ids that differ only in their high bits can
        // collide.
        return (int)(itemId ^ itemId >>> 32);
    }

    @Override
    public String toString() {
        return "ItemExtractEssenceBody(itemId=" + itemId + ')';
    }
}
