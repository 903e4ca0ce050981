/*
 * A leaderboard row as Gson fills it from the reply. Every field is public and mutable, and each
 * getter returns its field unchanged. Missing numeric keys leave 0, a missing currentUser leaves
 * false, and missing statistics objects leave null.
 */
package app.pvp.model;

import com.google.gson.annotations.SerializedName;

/**
 * One leaderboard row: rank, points and the user's weekly, overall and damage statistics.
 */
public final class LeaderBoardUser {
    /**
     * Read only through the public field, since no getter exposes it.
     */
    @SerializedName("userId")
    public long userId;
    @SerializedName("rank")
    public int rank;
    @SerializedName("points")
    public int points;
    @SerializedName("userName")
    public String userName;
    @SerializedName("userLvl")
    public int userLvl;
    /**
     * Exposed through getCurrentUser rather than an is-prefixed getter.
     */
    @SerializedName("currentUser")
    public boolean currentUser;
    @SerializedName("weeklyStatistics")
    public PvpStatistics weeklyStatistics;
    @SerializedName("globalStatistics")
    public PvpStatistics globalStatistics;
    @SerializedName("fightStatistics")
    public PvpDamageRecord fightStatistics;

    public final int getRank() {
        return this.rank;
    }

    public final int getPoints() {
        return this.points;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final int getUserLvl() {
        return this.userLvl;
    }

    public final boolean getCurrentUser() {
        return this.currentUser;
    }

    public final PvpStatistics getWeeklyStatistics() {
        return this.weeklyStatistics;
    }

    public final PvpStatistics getGlobalStatistics() {
        return this.globalStatistics;
    }

    public final PvpDamageRecord getFightStatistics() {
        return this.fightStatistics;
    }
}
