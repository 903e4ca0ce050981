/*
 * Describes one weekly reward tier as Gson maps it: a leaderboard position, an amount, an integer
 * currency type code and a description. equals and hashCode cover all four fields. position and
 * currencyRewardType have no getters.
 */
package app.pvp.model;

import com.google.gson.annotations.SerializedName;

import common.text.builder.util.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class WeeklyReward {
    @SerializedName("position")
    public int position;

    @SerializedName("amountOfRewards")
    public int amountOfRewards;
    
    /**
     * An integer code; this class defines no mapping from it to a currency.
     */
    @SerializedName("currencyRewardType")
    public int currencyRewardType;
    
    @SerializedName("description")
    public String description;

    public final int getAmountOfRewards() {
        return this.amountOfRewards;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WeeklyReward) && this.position == ((WeeklyReward) obj).position && this.amountOfRewards == ((WeeklyReward) obj).amountOfRewards && this.currencyRewardType == ((WeeklyReward) obj).currencyRewardType && Intrinsics.areEqual(this.description, ((WeeklyReward) obj).description);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The three ints fold first, then the description; position 1, amount 10, type 0 and a
        // null description give ((1*31+10)*31+0)*31 = 39401.
        int result = ((((this.position * 31) + this.amountOfRewards) * 31) + this.currencyRewardType) * 31;
        String str = this.description;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("WeeklyReward(position=");
        builder.append(this.position);
        builder.append(", amountOfRewards=");
        builder.append(this.amountOfRewards);
        builder.append(", currencyRewardType=");
        builder.append(this.currencyRewardType);
        builder.append(", description=");
        return StringBuilders.finish(builder, this.description, ")");
    }
}
