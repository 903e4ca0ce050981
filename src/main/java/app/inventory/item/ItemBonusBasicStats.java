/*
 * Holds the flat bonuses an item adds to the four basic stats, plus its own row id, as Gson reads
 * them from JSON. Its fields match ItemRequiredBasicStat one for one. The two classes still never
 * compare equal, because each equals checks its own class with instanceof.
 */
package app.inventory.item;

import com.google.gson.annotations.SerializedName;

public final class ItemBonusBasicStats {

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

    public final int getDexterity() {
        return dexterity;
    }

    public final int getExploration() {
        return exploration;
    }

    public final int getIntelligence() {
        return intelligence;
    }

    public final int getStrength() {
        return strength;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemBonusBasicStats)) {
            return false;
        }
        final ItemBonusBasicStats another = (ItemBonusBasicStats) other;
        // id is part of equality, so two bonus blocks with identical stat numbers but different
        // ids are unequal.
        return id == another.id && strength == another.strength && dexterity == another.dexterity
                && intelligence == another.intelligence && exploration == another.exploration;
    }

    @Override
    public final int hashCode() {
        // Example: id 1 gives 1, strength 2 then makes 31*1+2 = 33, and each later field
        // multiplies the total by 31 before adding its own value.
        int result = (int) (id ^ (id >>> 32));

        result = 31 * result + strength;
        result = 31 * result + dexterity;
        result = 31 * result + intelligence;
        result = 31 * result + exploration;

        return result;
    }

    @Override
    public final String toString() {
        return "ItemBonusBasicStats(id=" + id + ", strength=" + strength
                + ", dexterity=" + dexterity + ", intelligence=" + intelligence
                + ", exploration=" + exploration + ")";
    }
}
