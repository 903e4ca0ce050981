/*
 * Holds one stat line of an item as Gson reads it from JSON, with its kind and value form carried
 * by the nested AdvancedStatType. Equality, hashing and toString cover all five fields, and
 * statType is compared through AdvancedStatType's own equals. So two stats with the same id but a
 * different value or primary flag are unequal, which decides whether both can sit in the Set that
 * InventoryItem holds.
 */
package app.inventory.item;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AdvancedStat {

    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public int value;
    @SerializedName("statType")
    public AdvancedStatType statType;
    @SerializedName("primary")
    public boolean primary;

    public final String getName() {
        return name;
    }

    public final AdvancedStatType getStatType() {
        return statType;
    }

    public final int getValue() {
        return value;
    }

    public final boolean isPrimary() {
        return primary;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdvancedStat)) {
            return false;
        }
        final AdvancedStat another = (AdvancedStat) other;
        return id == another.id && Objects.equals(name, another.name) && value == another.value
                && Objects.equals(statType, another.statType) && primary == another.primary;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half onto its low half, then mixes
        // in each later field with the usual multiply-by-31 step. A null name or statType counts
        // as 0, which matches Objects.equals treating two nulls as equal.
        int result = (int) (id ^ (id >>> 32));

        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + value;
        result = 31 * result + (statType != null ? statType.hashCode() : 0);
        result = 31 * result + (primary ? 1 : 0);

        return result;
    }

    @Override
    public final String toString() {
        return "AdvancedStat(id=" + id + ", name=" + name + ", value=" + value
                + ", statType=" + statType + ", isPrimary=" + primary + ")";
    }
}
