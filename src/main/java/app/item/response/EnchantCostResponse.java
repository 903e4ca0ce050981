/*
 * Holds the enchant-cost reply that Gson fills from JSON using the keys in @SerializedName.
 * equals, hashCode and toString each cover the success rate, essence cost and type, and diamond
 * cost and type, in that same order. The rate and essence cost are primitive ints, so an absent
 * key leaves 0. The essence type and the diamond pair are references and stay null when their keys
 * are absent.
 */
package app.item.response;

import com.google.gson.annotations.SerializedName;

import app.model.currency.ShopItemInfo;

import kotlin.jvm.internal.Intrinsics;

public final class EnchantCostResponse {
    @SerializedName("next_level_enchant_success_rate")
    public int successRate;
    @SerializedName("essence_cost")
    public int essenceCost;
    @SerializedName("essence_type")
    public ShopItemInfo essenceType;
    /**
     * Boxed Integer, unlike essenceCost, so a reply without a diamond price reads as null rather
     * than 0, and getDiamondCost can return null.
     */
    @SerializedName("diamond_cost")
    public Integer diamondCost;
    @SerializedName("diamond_type")
    public ShopItemInfo diamondType;

    public final Integer getDiamondCost() {
        return this.diamondCost;
    }

    public final ShopItemInfo getDiamondType() {
        return this.diamondType;
    }

    public final int getEssenceCost() {
        return this.essenceCost;
    }

    public final ShopItemInfo getEssenceType() {
        return this.essenceType;
    }

    public final int getSuccessRate() {
        return this.successRate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EnchantCostResponse) {
                EnchantCostResponse enchantCostResponse = (EnchantCostResponse) obj;
                // Intrinsics.areEqual is null-safe, so two null reference fields count as equal
                // instead of throwing.
                return this.successRate == enchantCostResponse.successRate && this.essenceCost == enchantCostResponse.essenceCost && Intrinsics.areEqual(this.essenceType, enchantCostResponse.essenceType) && Intrinsics.areEqual(this.diamondCost, enchantCostResponse.diamondCost) && Intrinsics.areEqual(this.diamondType, enchantCostResponse.diamondType);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields left to right with factor 31, counting null as 0; e.g. rate 50, essence
        // cost 10 and the rest null gives (50*31+10)*31 = 48360, then 48360*31 = 1499160, then
        // 1499160*31 = 46473960. Large values wrap silently in int arithmetic.
        int result = ((this.successRate * 31) + this.essenceCost) * 31;
        ShopItemInfo essenceType = this.essenceType;
        int diamondTypeHash = 0;
        int essenceTypeResult = (result + (essenceType != null ? essenceType.hashCode() : 0)) * 31;
        Integer diamondCost = this.diamondCost;
        int diamondCostResult = (essenceTypeResult + (diamondCost != null ? diamondCost.hashCode() : 0)) * 31;
        ShopItemInfo diamondType = this.diamondType;
        if (diamondType != null) {
            diamondTypeHash = diamondType.hashCode();
        }
        return diamondCostResult + diamondTypeHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EnchantCostResponse(successRate=");
        builder.append(this.successRate);
        builder.append(", essenceCost=");
        builder.append(this.essenceCost);
        builder.append(", essenceType=");
        builder.append(this.essenceType);
        builder.append(", diamondCost=");
        builder.append(this.diamondCost);
        builder.append(", diamondType=");
        builder.append(this.diamondType);
        builder.append(")");
        return builder.toString();
    }
}
