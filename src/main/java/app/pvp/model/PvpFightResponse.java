/*
 * Holds the result of one fight request: a success flag, a server message and the move-by-move
 * battle log, all set by Gson. equals, hashCode and toString cover all three fields, and message
 * has no getter.
 */
package app.pvp.model;

import com.google.gson.annotations.SerializedName;

import common.text.builder.util.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PvpFightResponse {
    @SerializedName(value = "success")
    public boolean success;
    
    @SerializedName(value = "message")
    public String message;
    
    @SerializedName(value = "battleLog")
    public List<BattleLogMove> battleLog;

    public final List<BattleLogMove> getBattleLog() {
        return this.battleLog;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PvpFightResponse) && this.success == ((PvpFightResponse) obj).success && Intrinsics.areEqual(this.message, ((PvpFightResponse) obj).message) && Intrinsics.areEqual(this.battleLog, ((PvpFightResponse) obj).battleLog);
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean success = this.success;
        // A boolean adds 1 for true and 0 for false before the 31 multiplier, so success alone,
        // with a null message and log, hashes to (31+0)*31+0 = 961.
        int result = (success ? 1 : 0) * 31;
        String str = this.message;
        int hashCode = (result + (str != null ? str.hashCode() : 0)) * 31;
        List<BattleLogMove> list = this.battleLog;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text labels the field isSuccess, while the field and its JSON key are named success.
        StringBuilder builder = StringBuilders.create("PvpFightResponse(isSuccess=");
        builder.append(this.success);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", battleLog=");
        builder.append(this.battleLog);
        builder.append(")");
        return builder.toString();
    }
}
