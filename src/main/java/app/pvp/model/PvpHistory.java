/*
 * Holds one PvP history entry as Gson maps it: the user id, the opponent's name, an integer code
 * for how the fight ended and the points after it. Value equality spans all four fields in
 * declaration order, and toString lists them in the same order.
 */
package app.pvp.model;

import com.google.gson.annotations.SerializedName;

import common.text.builder.util.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class PvpHistory {

    @SerializedName(value = "userId")
    public long userId;

    @SerializedName(value = "opponentUserName")
    public String opponentUserName;

    /**
     * Kept as a raw int; nothing in this class attaches a meaning to its values.
     */
    @SerializedName(value = "typeOfEndFight")
    public int typeOfEndFight;

    @SerializedName(value = "pointsAfterFight")
    public int pointsAfterFight;

    public final String getOpponentUserName() {
        return this.opponentUserName;
    }

    public final int getPointsAfterFight() {
        return this.pointsAfterFight;
    }

    public final int getTypeOfEndFight() {
        return this.typeOfEndFight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PvpHistory) && this.userId == ((PvpHistory) obj).userId && Intrinsics.areEqual(this.opponentUserName, ((PvpHistory) obj).opponentUserName) && this.typeOfEndFight == ((PvpHistory) obj).typeOfEndFight && this.pointsAfterFight == ((PvpHistory) obj).pointsAfterFight;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long userId = this.userId;
        int result = ((int) (userId ^ (userId >>> 32))) * 31;
        String str = this.opponentUserName;
        // Continues the 31-multiplier chain over name, end type and points; userId 0, a null name,
        // end type 2 and points 5 give (0*31+2)*31+5 = 67.
        return ((((result + (str != null ? str.hashCode() : 0)) * 31) + this.typeOfEndFight) * 31) + this.pointsAfterFight;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("PvpHistory(userId=");
        builder.append(this.userId);
        builder.append(", opponentUserName=");
        builder.append(this.opponentUserName);
        builder.append(", typeOfEndFight=");
        builder.append(this.typeOfEndFight);
        builder.append(", pointsAfterFight=");
        // The last field and the closing parenthesis go to StringBuilders.finish, whose String
        // result is returned.
        return StringBuilders.finish(builder, this.pointsAfterFight, ")");
    }
}
