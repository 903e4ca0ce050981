/*
 * Carries the server's answer about the current PvP opponent: a re-roll count, the opponent's user
 * id and the opponent's details, each filled by Gson from the matching JSON key. Equality and
 * hashing cover all three fields. opponentUserId has no getter, so it is read directly.
 */
package app.pvp.model;

import com.google.gson.annotations.SerializedName;

import common.text.builder.util.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class PvpCurrentOpponentResponse {
    @SerializedName("reRollsOpponent")
    public int reRollsOpponent;

    @SerializedName("opponentUserId")
    public long opponentUserId;

    @SerializedName("opponent")
    public PvpOpponent opponent;

    public final PvpOpponent getOpponent() {
        return this.opponent;
    }

    public final int getReRollsOpponent() {
        return this.reRollsOpponent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // The primitive fields compare with ==; only the nested opponent goes through the
            // null-safe Intrinsics.areEqual.
            return (obj instanceof PvpCurrentOpponentResponse) && this.reRollsOpponent == ((PvpCurrentOpponentResponse) obj).reRollsOpponent && this.opponentUserId == ((PvpCurrentOpponentResponse) obj).opponentUserId && Intrinsics.areEqual(this.opponent, ((PvpCurrentOpponentResponse) obj).opponent);
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.reRollsOpponent * 31;
        long userId = this.opponentUserId;
        // Folds the 64-bit id into an int by XORing its high and low halves, the same way
        // Long.hashCode does; for example, id 1L<<32 gives 1.
        int result2 = (result + ((int) (userId ^ (userId >>> 32)))) * 31;
        PvpOpponent pvpOpponent = this.opponent;
        return result2 + (pvpOpponent != null ? pvpOpponent.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("PvpCurrentOpponentResponse(reRollsOpponent=");
        builder.append(this.reRollsOpponent);
        builder.append(", opponentUserId=");
        builder.append(this.opponentUserId);
        builder.append(", opponent=");
        builder.append(this.opponent);
        builder.append(")");
        return builder.toString();
    }
}
