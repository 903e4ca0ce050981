/*
 * Gson-mapped rarity of an Expedition: a locale string name and an integer rarity type.
 */
package expedition.model;

import com.google.gson.annotations.SerializedName;

public final class ExpeditionRarity {

    @SerializedName("localeStringName")
    public String localeStringName;
    @SerializedName("typeOfRarity")
    public int typeOfRarity;
}
