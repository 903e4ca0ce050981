/*
 * Holds the weekly leaderboard reward payload that Gson fills from the JSON keys "rewards",
 * "user_rewards" and "diamond_type". equals, hashCode and toString each read the same three
 * fields. A field added later must go into all three methods, or equal objects may hash
 * differently.
 */
package app.pvp.model;

import com.google.gson.annotations.SerializedName;

import app.model.currency.ShopItemInfo;

import common.text.builder.util.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LeaderBoardWeeklyRewardsResponse {
    @SerializedName("rewards")
    public List<WeeklyReward> rewards;

    /**
     * Reads the single "user_rewards" object, a WeeklyReward separate from the list above; it
     * stays null when the key is absent.
     */
    @SerializedName("user_rewards")
    public WeeklyReward userReward;
    
    @SerializedName("diamond_type")
    public ShopItemInfo diamondType;

    public final ShopItemInfo getDiamondType() {
        return this.diamondType;
    }

    public final List<WeeklyReward> getRewards() {
        return this.rewards;
    }

    public final WeeklyReward getUserReward() {
        return this.userReward;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
            // responses with missing fields still compare.
            return (obj instanceof LeaderBoardWeeklyRewardsResponse) && Intrinsics.areEqual(this.rewards, ((LeaderBoardWeeklyRewardsResponse) obj).rewards) && Intrinsics.areEqual(this.userReward, ((LeaderBoardWeeklyRewardsResponse) obj).userReward) && Intrinsics.areEqual(this.diamondType, ((LeaderBoardWeeklyRewardsResponse) obj).diamondType);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<WeeklyReward> list = this.rewards;
        // Folds each field into a 31-based polynomial, counting null as 0; with all three fields
        // null this gives (0*31+0)*31+0 = 0.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        WeeklyReward weeklyReward = this.userReward;
        int hashCode2 = (hashCode + (weeklyReward != null ? weeklyReward.hashCode() : 0)) * 31;
        ShopItemInfo shopItemInfo = this.diamondType;
        return hashCode2 + (shopItemInfo != null ? shopItemInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("LeaderBoardWeeklyRewardsResponse(rewards=");
        builder.append(this.rewards);
        builder.append(", userReward=");
        builder.append(this.userReward);
        builder.append(", diamondType=");
        builder.append(this.diamondType);
        builder.append(")");
        return builder.toString();
    }
}
