/*
 * Gson-mapped description of one expedition: its name, text, icon, rarity, duration, grouping,
 * experience, success rate, minimum level and possible rewards. It is reached through
 * ExpeditionItem.getExpedition. The fields are public and filled straight from JSON keys of the
 * same camelCase names. A key missing from the JSON leaves its field null or 0.
 */
package expedition.model;

import com.google.gson.annotations.SerializedName;

import app.model.currency.ShopItemInfo;

import java.util.List;

public final class Expedition {

    public final String getDescription() {
        return this.description;
    }

    public final int getSuccessRate() {
        return this.successRate;
    }

    public final long getDurationOfExpedition() {
        return this.durationOfExpedition;
    }

    public final String getExpeditionName() {
        return expeditionName;
    }

    public final List<ShopItemInfo> getPossibleRewards() {
        return this.possibleRewards;
    }

    /**
     * getTitle is an alias for getExpeditionName, just as getMessage, getDuration and getChildren
     * alias description, durationOfExpedition and possibleRewards, so both sets of accessors read
     * the same four fields.
     */
    public final String getTitle() {
        return this.expeditionName;
    }

    public final String getMessage() {
        return this.description;
    }

    public final long getDuration() {
        return this.durationOfExpedition;
    }

    public final List<ShopItemInfo> getChildren() {
        return this.possibleRewards;
    }

    @SerializedName("expeditionName")
    public String expeditionName;
    @SerializedName("description")
    public String description;
    @SerializedName("expeditionIconPng")
    public String expeditionIconPng;
    /**
     * Nested JSON object mapped to ExpeditionRarity rather than a plain number.
     */
    @SerializedName("rarity")
    public ExpeditionRarity rarity;
    @SerializedName("durationOfExpedition")
    public long durationOfExpedition;
    @SerializedName("groupOfExpedition")
    public int groupOfExpedition;
    @SerializedName("typeOfExpedition")
    public int typeOfExpedition;
    @SerializedName("expForExpedition")
    public int expForExpedition;
    @SerializedName("successRate")
    public int successRate;
    @SerializedName("minimumLevel")
    public int minimumLevel;
    /**
     * Stays null when the JSON has no possibleRewards key, so callers iterating it must check
     * first.
     */
    @SerializedName("possibleRewards")
    public List<ShopItemInfo> possibleRewards;
}
