/*
 * Describes a PvP opponent as Gson reads it: the opponent's User, their inventory items and two
 * AdvancedStat lists, one under "opponentDefStats" and one under "opponentOffStats". Any of the
 * four may be null when the JSON lacks the key, and equals, hashCode and toString all accept that.
 * List equality depends on element order and on the equals methods of InventoryItem and
 * AdvancedStat.
 */
package app.pvp.model;

import com.google.gson.annotations.SerializedName;

import app.inventory.item.AdvancedStat;
import app.inventory.item.InventoryItem;
import app.model.user.User;

import common.text.builder.util.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PvpOpponent {
    @SerializedName("opponent")
    public User opponent;

    @SerializedName("opponentItems")
    public List<InventoryItem> opponentItems;

    @SerializedName("opponentDefStats")
    public List<AdvancedStat> opponentDefStats;

    /**
     * Has the same element type as the field above; only the JSON key tells the two lists apart,
     * so swapping the keys would silently swap the data.
     */
    @SerializedName("opponentOffStats")
    public List<AdvancedStat> opponentOffStats;

    public final User getOpponent() {
        return this.opponent;
    }

    public final List<AdvancedStat> getOpponentDefStats() {
        return this.opponentDefStats;
    }

    public final List<InventoryItem> getOpponentItems() {
        return this.opponentItems;
    }

    public final List<AdvancedStat> getOpponentOffStats() {
        return this.opponentOffStats;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Compares all four fields with the null-safe Intrinsics.areEqual; two lists holding
            // the same stats in a different order are not equal.
            return (obj instanceof PvpOpponent) && Intrinsics.areEqual(this.opponent, ((PvpOpponent) obj).opponent) && Intrinsics.areEqual(this.opponentItems, ((PvpOpponent) obj).opponentItems) && Intrinsics.areEqual(this.opponentDefStats, ((PvpOpponent) obj).opponentDefStats) && Intrinsics.areEqual(this.opponentOffStats, ((PvpOpponent) obj).opponentOffStats);
        }
        return true;
    }

    @Override
    public int hashCode() {
        User user = this.opponent;
        // Starts at 0 so that a null offensive-stats list adds nothing to the hash, matching the
        // null-as-0 rule used for the other fields.
        int offStatsHash = 0;
        int hashCode = (user != null ? user.hashCode() : 0) * 31;
        List<InventoryItem> list = this.opponentItems;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        List<AdvancedStat> list2 = this.opponentDefStats;
        int hashCode3 = (hashCode2 + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<AdvancedStat> list3 = this.opponentOffStats;
        if (list3 != null) {
            offStatsHash = list3.hashCode();
        }
        return hashCode3 + offStatsHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("PvpOpponent(opponent=");
        builder.append(this.opponent);
        builder.append(", opponentItems=");
        builder.append(this.opponentItems);
        builder.append(", opponentDefStats=");
        builder.append(this.opponentDefStats);
        builder.append(", opponentOffStats=");
        builder.append(this.opponentOffStats);
        builder.append(")");
        return builder.toString();
    }
}
