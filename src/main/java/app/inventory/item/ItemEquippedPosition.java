/*
 * Pairs a slot index with a default image name for that slot, as Gson reads them from JSON.
 */
package app.inventory.item;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ItemEquippedPosition {

    @SerializedName("itemPosition")
    public int itemPosition;
    @SerializedName("defaultImagePng")
    public String defaultImagePng;

    public final String getDefaultImagePng() {
        return defaultImagePng;
    }

    public final int getItemPosition() {
        return itemPosition;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemEquippedPosition)) {
            return false;
        }
        final ItemEquippedPosition another = (ItemEquippedPosition) other;
        // Both fields count, so the same slot with a different default image is a different value.
        return itemPosition == another.itemPosition
                && Objects.equals(defaultImagePng, another.defaultImagePng);
    }

    @Override
    public final int hashCode() {
        // Example: slot 3 with a null image hashes to 31*3+0 = 93.
        int result = itemPosition;

        result = 31 * result + (defaultImagePng != null ? defaultImagePng.hashCode() : 0);

        return result;
    }

    @Override
    public final String toString() {
        return "ItemEquippedPosition(itemPosition=" + itemPosition + ", defaultImagePng=" + defaultImagePng + ")";
    }
}
