/*
 * Describes where an item may be equipped: a slot index, whether it may also go in the other hand,
 * and whether it takes both hands. getPosition and isTwoHanded return the same fields as
 * getRestrictedEquippedPosition and isDualHanded, under other names. canBeEquippedToOtherHand has
 * no getter, so callers read that public field directly. All three fields take part in equality
 * and hashing.
 */
package app.inventory.item;

import com.google.gson.annotations.SerializedName;

public final class ItemRestrictedEquip {

    @SerializedName("restrictedEquippedPosition")
    public int restrictedEquippedPosition;
    @SerializedName("canBeEquippedToOtherHand")
    public boolean canBeEquippedToOtherHand;
    @SerializedName("dualHanded")
    public boolean dualHanded;

    public final int getRestrictedEquippedPosition() {
        return restrictedEquippedPosition;
    }

    public final boolean isDualHanded() {
        return dualHanded;
    }

    /**
     * The slot index the item goes to, as the item box and the inventory filter name it.
     */
    public final int getPosition() {
        return restrictedEquippedPosition;
    }

    /**
     * Returns the same value as isDualHanded.
     */
    public final boolean isTwoHanded() {
        return dualHanded;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemRestrictedEquip)) {
            return false;
        }
        final ItemRestrictedEquip another = (ItemRestrictedEquip) other;
        return restrictedEquippedPosition == another.restrictedEquippedPosition
                && canBeEquippedToOtherHand == another.canBeEquippedToOtherHand
                && dualHanded == another.dualHanded;
    }

    @Override
    public final int hashCode() {
        int result;
        // Example: slot 2, other hand true, dual-handed false gives (31*2+1)*31+0 = 1953.
        result = restrictedEquippedPosition;
        result = 31 * result + (canBeEquippedToOtherHand ? 1 : 0);
        result = 31 * result + (dualHanded ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ItemRestrictedEquip(restrictedEquippedPosition=" + restrictedEquippedPosition
                + ", canBeEquippedToOtherHand=" + canBeEquippedToOtherHand + ", isDualHanded=" + dualHanded + ")";
    }
}
