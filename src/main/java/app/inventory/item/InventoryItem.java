/*
 * Models one item a user owns, as Gson fills it from JSON. It holds the item's identity, display
 * names and images, a nested equip restriction, bonus and required basic stats, and a set of
 * AdvancedStat lines. Nested objects compare and hash through their own equals and hashCode, so
 * item equality reaches down into every stat. Only equippedPosition has a setter, so it is the one
 * field callers are expected to change after parsing.
 */
package app.inventory.item;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.Set;

public final class InventoryItem {

    @SerializedName("id")
    public long id;
    @SerializedName("userId")
    public long userId;
    @SerializedName("googleToken")
    public String googleToken;
    @SerializedName("itemName")
    public String itemName;
    @SerializedName("itemResourceImageName")
    public String itemResourceImageName;
    @SerializedName("typeOfItem")
    public int typeOfItem;
    @SerializedName("restrictedEquip")
    public ItemRestrictedEquip restrictedEquip;
    @SerializedName("itemLevel")
    public int itemLevel;
    @SerializedName("itemRarity")
    public int itemRarity;
    @SerializedName("bonusBasicStats")
    public ItemBonusBasicStats bonusBasicStats;
    /**
     * Compared with Set.equals, so the order of stats does not matter but every AdvancedStat field
     * does. It stays null when the JSON has no such key, because the field has no initializer.
     */
    @SerializedName("itemStats")
    public Set<AdvancedStat> itemStats;
    /**
     * This field feeds equals and hashCode. Changing it through setEquippedPosition while the item
     * sits in a HashSet or is a HashMap key leaves the item in the wrong bucket, and later lookups
     * miss it.
     */
    @SerializedName("equippedPosition")
    public int equippedPosition;
    @SerializedName("requiredBasicStats")
    public ItemRequiredBasicStat requiredBasicStats;
    @SerializedName("craftedResourceType")
    public int craftedResourceType;
    @SerializedName("enchantLevel")
    public int enchantLevel;
    @SerializedName("enchantImagePng")
    public String enchantImagePng;

    public final ItemBonusBasicStats getBonusBasicStats() {
        return bonusBasicStats;
    }

    public final String getEnchantImagePng() {
        return enchantImagePng;
    }

    public final int getEnchantLevel() {
        return enchantLevel;
    }

    public final int getEquippedPosition() {
        return equippedPosition;
    }

    public final long getId() {
        return id;
    }

    public final int getItemLevel() {
        return itemLevel;
    }

    public final String getItemName() {
        return itemName;
    }

    public final int getItemRarity() {
        return itemRarity;
    }

    public final String getItemResourceImageName() {
        return itemResourceImageName;
    }

    /**
     * Returns the live set, not a copy, so changes made through it alter this item's equality and
     * hash.
     */
    public final Set<AdvancedStat> getItemStats() {
        return itemStats;
    }

    public final ItemRestrictedEquip getRestrictedEquip() {
        return restrictedEquip;
    }

    public final int getTypeOfItem() {
        return typeOfItem;
    }

    public final long getUserId() {
        return userId;
    }

    public final void setEquippedPosition(int equippedPosition) {
        this.equippedPosition = equippedPosition;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InventoryItem)) {
            return false;
        }
        final InventoryItem another = (InventoryItem) other;
        // Compares all sixteen fields, nested objects through their own equals. Two parses of the
        // same JSON are therefore equal, but a copy with a different equippedPosition or
        // enchantLevel is not.
        return id == another.id && userId == another.userId && Objects.equals(googleToken, another.googleToken)
                && Objects.equals(itemName, another.itemName) && Objects.equals(itemResourceImageName, another.itemResourceImageName)
                && typeOfItem == another.typeOfItem && Objects.equals(restrictedEquip, another.restrictedEquip)
                && itemLevel == another.itemLevel && itemRarity == another.itemRarity
                && Objects.equals(bonusBasicStats, another.bonusBasicStats) && Objects.equals(itemStats, another.itemStats)
                && equippedPosition == another.equippedPosition && Objects.equals(requiredBasicStats, another.requiredBasicStats)
                && craftedResourceType == another.craftedResourceType && enchantLevel == another.enchantLevel
                && Objects.equals(enchantImagePng, another.enchantImagePng);
    }

    @Override
    public final int hashCode() {
        // Starts from the folded 64-bit id and mixes in each field in the same order equals checks
        // them, as result*31+field. Equal items therefore give equal hashes; int overflow simply
        // wraps, which does no harm to a hash.
        int result = (int) (id ^ (id >>> 32));

        result = result * 31 + (int) (userId ^ (userId >>> 32));
        result = result * 31 + (googleToken != null ? googleToken.hashCode() : 0);
        result = result * 31 + (itemName != null ? itemName.hashCode() : 0);
        result = result * 31 + (itemResourceImageName != null ? itemResourceImageName.hashCode() : 0);
        result = result * 31 + typeOfItem;
        result = result * 31 + (restrictedEquip != null ? restrictedEquip.hashCode() : 0);
        result = result * 31 + itemLevel;
        result = result * 31 + itemRarity;
        result = result * 31 + (bonusBasicStats != null ? bonusBasicStats.hashCode() : 0);
        result = result * 31 + (itemStats != null ? itemStats.hashCode() : 0);
        result = result * 31 + equippedPosition;
        result = result * 31 + (requiredBasicStats != null ? requiredBasicStats.hashCode() : 0);
        result = result * 31 + craftedResourceType;
        result = result * 31 + enchantLevel;
        result = result * 31 + (enchantImagePng != null ? enchantImagePng.hashCode() : 0);

        return result;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order and shows nested objects through their own
        // toString.
        return "Item(id=" + id + ", userId=" + userId + ", googleToken=" + googleToken + ", itemName=" + itemName
                + ", itemResourceImageName=" + itemResourceImageName + ", typeOfItem=" + typeOfItem + ", restrictedEquip="
                + restrictedEquip + ", itemLevel=" + itemLevel + ", itemRarity=" + itemRarity + ", bonusBasicStats="
                + bonusBasicStats + ", itemStats=" + itemStats + ", equippedPosition=" + equippedPosition
                + ", requiredBasicStat=" + requiredBasicStats + ", craftedResourceType=" + craftedResourceType + ", enchantLevel="
                + enchantLevel + ", enchantImagePng=" + enchantImagePng + ")";
    }
}
