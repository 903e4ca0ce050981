/*
 * Holds win, loss and draw counts under an id, filled by Gson, with value equality over all four
 * numbers. The id has no getter and is read only by equals, hashCode and toString.
 */
package app.pvp.model;

import com.google.gson.annotations.SerializedName;

import common.text.builder.util.StringBuilders;

public final class PvpStatistics {
    @SerializedName("id")
    public long id;
    
    @SerializedName("wins")
    public int wins;
    
    @SerializedName("loses")
    public int loses;
    
    @SerializedName("draws")
    public int draws;

    public final int getDraws() {
        return this.draws;
    }

    public final int getLoses() {
        return this.loses;
    }

    public final int getWins() {
        return this.wins;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PvpStatistics) && this.id == ((PvpStatistics) obj).id && this.wins == ((PvpStatistics) obj).wins && this.loses == ((PvpStatistics) obj).loses && this.draws == ((PvpStatistics) obj).draws;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Chains the folded id and the three counts with factor 31; id 0, wins 1, loses 0 and
        // draws 0 give 1*31*31 = 961, and int overflow simply wraps around.
        return (((((((int) (id ^ (id >>> 32))) * 31) + this.wins) * 31) + this.loses) * 31) + this.draws;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("PvpStatistics(id=");
        builder.append(this.id);
        builder.append(", wins=");
        builder.append(this.wins);
        builder.append(", loses=");
        builder.append(this.loses);
        builder.append(", draws=");
        return StringBuilders.finish(builder, this.draws, ")");
    }
}
