/*
 * Describes the kind of an AdvancedStat as plain values Gson reads from JSON: a name string and
 * three int codes. getId and getModifier return the same two fields as getStatType and
 * getValueType, so either pair of names can be used and they always agree. All four fields take
 * part in equality and hashing, so two types with the same statType but a different valueType are
 * distinct.
 */
package app.inventory.item;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AdvancedStatType {

    @SerializedName("localeStingName")
    public String localeStringName;
    @SerializedName("statType")
    public int statType;
    @SerializedName("valueType")
    public int valueType;
    @SerializedName("typeOfStat")
    public int typeOfStat;

    public final int getStatType() {
        return statType;
    }

    public final int getValueType() {
        return valueType;
    }

    /**
     * The stat this type describes, as the item stats layout names it.
     */
    public final int getId() {
        // Reads the same field as getStatType.
        return statType;
    }

    /**
     * Whether the value is flat or a percentage (a ModifierType value).
     */
    public final int getModifier() {
        // Reads the same field as getValueType; compare it with ModifierType.value, where 0 is
        // FLAT and 1 is PERCENTAGE.
        return valueType;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdvancedStatType)) {
            return false;
        }
        final AdvancedStatType another = (AdvancedStatType) other;
        return Objects.equals(localeStringName, another.localeStringName) && statType == another.statType
                && valueType == another.valueType && typeOfStat == another.typeOfStat;
    }

    @Override
    public final int hashCode() {
        // Starts from the name's hash, or 0 when it is null, then folds in the three ints with
        // multiply-by-31 in the same order equals checks them.
        int result = localeStringName != null ? localeStringName.hashCode() : 0;

        result = 31 * result + statType;
        result = 31 * result + valueType;
        result = 31 * result + typeOfStat;

        return result;
    }

    @Override
    public final String toString() {
        return "AdvancedStatType(localeStingName=" + localeStringName + ", statType=" + statType
                + ", valueType=" + valueType + ", typeOfStat=" + typeOfStat + ")";
    }
}
