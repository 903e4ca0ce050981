package expedition.model;

import a.d.d.q.c;

import app.model.currency.ShopItemInfo;

import java.util.List;

/**
 * No constructor sets these public, mutable fields, and the getters only read them, so reference
 * getters may return null when a field is unset.
 */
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

    @c("expeditionName")
    public String expeditionName;
    @c("description")
    public String description;
    @c("expeditionIconPng")
    public String expeditionIconPng;
    @c("rarity")
    public ExpeditionRarity rarity;
    @c("durationOfExpedition")
    public long durationOfExpedition;
    /**
     * Group and type also appear on ExpeditionItem, and nothing keeps the two copies in step.
     */
    @c("groupOfExpedition")
    public int groupOfExpedition;
    @c("typeOfExpedition")
    public int typeOfExpedition;
    @c("expForExpedition")
    public int expForExpedition;
    @c("successRate")
    public int successRate;
    @c("minimumLevel")
    public int minimumLevel;
    @c("possibleRewards")
    public List<ShopItemInfo> possibleRewards;
}
