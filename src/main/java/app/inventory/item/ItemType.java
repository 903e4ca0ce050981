/*
 * Describes one kind of item as Gson reads it from JSON: localeStringName, a typeOfItem code, a
 * class number, a resource cost, a localized name and a default image. Both localeStringName and
 * localizedName take part in equals. So entries that differ only in localizedName compare unequal.
 * localeStringName has no getter, so callers read that public field directly.
 */
package app.inventory.item;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ItemType {

    @SerializedName("localeStringName")
    public String localeStringName;
    @SerializedName("typeOfItem")
    public int typeOfItem;
    @SerializedName("itemClass")
    public int itemClass;
    @SerializedName("itemResourceCost")
    public int itemResourceCost;
    @SerializedName("localizedName")
    public String localizedName;
    @SerializedName("defaultImagePng")
    public String defaultImagePng;

    public final String getDefaultImagePng() {
        return defaultImagePng;
    }

    public final int getItemClass() {
        return itemClass;
    }

    public final int getItemResourceCost() {
        return itemResourceCost;
    }

    public final String getLocalizedName() {
        return localizedName;
    }

    public final int getTypeOfItem() {
        return typeOfItem;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemType)) {
            return false;
        }
        final ItemType another = (ItemType) other;
        // Compares all six fields; a null string equals only another null, through Objects.equals.
        return Objects.equals(localeStringName, another.localeStringName) && typeOfItem == another.typeOfItem
                && itemClass == another.itemClass && itemResourceCost == another.itemResourceCost
                && Objects.equals(localizedName, another.localizedName) && Objects.equals(defaultImagePng, another.defaultImagePng);
    }

    @Override
    public final int hashCode() {
        // Starts from localeStringName's hash, or 0 when it is null. Example: null name,
        // typeOfItem 4, the other ints 0 and the other strings null give 4*31^4 = 3694084.
        int result = localeStringName != null ? localeStringName.hashCode() : 0;

        result = 31 * result + typeOfItem;
        result = 31 * result + itemClass;
        result = 31 * result + itemResourceCost;
        result = 31 * result + (localizedName != null ? localizedName.hashCode() : 0);
        result = 31 * result + (defaultImagePng != null ? defaultImagePng.hashCode() : 0);

        return result;
    }

    @Override
    public final String toString() {
        return "ItemType(localeStringName=" + localeStringName + ", typeOfItem=" + typeOfItem
                + ", itemClass=" + itemClass + ", itemResourceCost=" + itemResourceCost
                + ", localizedName=" + localizedName + ", defaultImagePng=" + defaultImagePng + ")";
    }
}
