/*
 * Describes one shop entry as Gson reads it from JSON: a locale name and description, an item type
 * code, a vip flag, a default image and an already localized name. vipType is the only field
 * without a getter, so callers read it directly.
 */
package app.model.currency;

import com.google.gson.annotations.SerializedName;

public final class ShopItemInfo {

    @SerializedName("localeStringName")
    public String localeStringName;
    @SerializedName("localeStringDescription")
    public String localeStringDescription;
    @SerializedName("typeOfItem")
    public int typeOfItem;
    @SerializedName("vipType")
    public boolean vipType;
    @SerializedName("defaultImagePng")
    public String defaultImagePng;
    @SerializedName("localizedName")
    public String localizedName;

    public final String getDefaultImagePng() {
        return defaultImagePng;
    }

    public final String getLocaleStringDescription() {
        return localeStringDescription;
    }

    public final String getLocaleStringName() {
        return localeStringName;
    }

    public final String getLocalizedName() {
        return localizedName;
    }

    public final int getTypeOfItem() {
        return typeOfItem;
    }
}
