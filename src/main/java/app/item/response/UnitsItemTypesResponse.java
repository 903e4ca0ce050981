/*
 * Wraps the item-type list that Gson reads under item_types, with equals, hashCode and toString
 * all delegating to that list. A missing key leaves the list null, and getItemTypes returns it as
 * is.
 */
package app.item.response;

import com.google.gson.annotations.SerializedName;

import app.inventory.item.ItemType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UnitsItemTypesResponse {
    @SerializedName("item_types")
    public List<ItemType> itemTypes;

    public final List<ItemType> getItemTypes() {
        return this.itemTypes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnitsItemTypesResponse) {
                return Intrinsics.areEqual(this.itemTypes, ((UnitsItemTypesResponse) obj).itemTypes);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null hashes to 0; otherwise the List hash depends on element order, so two replies
        // holding the same types in another order are unequal.
        List<ItemType> list = this.itemTypes;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UnitsItemTypesResponse(itemTypes=");
        builder.append(this.itemTypes);
        builder.append(")");
        return builder.toString();
    }
}
