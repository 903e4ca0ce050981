/*
 * Holds the basic-stat values an item requires, plus a row id, as Gson reads them from JSON.
 * Unlike ItemBonusBasicStats it has no getters, so callers read the public fields directly.
 */
package app.inventory.item;

import com.google.gson.annotations.SerializedName;

public final class ItemRequiredBasicStat {

    @SerializedName("id")
    public long id;
    @SerializedName("strength")
    public int strength;
    @SerializedName("dexterity")
    public int dexterity;
    @SerializedName("intelligence")
    public int intelligence;
    @SerializedName("exploration")
    public int exploration;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemRequiredBasicStat)) {
            return false;
        }
        final ItemRequiredBasicStat another = (ItemRequiredBasicStat) other;
        // id is included, so identical requirement numbers under two ids compare unequal;
        // InventoryItem.equals picks this up through Objects.equals.
        return id == another.id && strength == another.strength && dexterity == another.dexterity
                && intelligence == another.intelligence && exploration == another.exploration;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into 32 bits, then mixes in the four stats with multiply-by-31 in
        // the same order equals checks them.
        int result = (int) (id ^ (id >>> 32));

        result = 31 * result + strength;
        result = 31 * result + dexterity;
        result = 31 * result + intelligence;
        result = 31 * result + exploration;

        return result;
    }

    @Override
    public final String toString() {
        return "ItemRequiredBasicStat(id=" + id + ", strength=" + strength
                + ", dexterity=" + dexterity + ", intelligence=" + intelligence
                + ", exploration=" + exploration + ")";
    }
}
