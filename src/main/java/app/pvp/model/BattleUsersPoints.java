/*
 * Gson fills these fields from the leaderboard JSON by their keys, and a missing key reads as 0.
 * The getters return the stored values unchanged.
 */
package app.pvp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Both fighters' leaderboard points after a fight and how much each gained or lost.
 */
public final class BattleUsersPoints {
    @SerializedName("firstUserId")
    public long firstUserId;
    @SerializedName("firstUserPoints")
    public int firstUserPoints;
    /**
     * Example: rising from 1000 to 1020 gives firstUserPoints 1020 and firstUserProgress 20, while
     * a loss gives a negative progress.
     */
    @SerializedName("firstUserProgress")
    public int firstUserProgress;
    /**
     * Only the first fighter has an id here; the second fighter's points and progress carry none
     * of their own.
     */
    @SerializedName("secondUserPoints")
    public int secondUserPoints;
    @SerializedName("secondUserProgress")
    public int secondUserProgress;

    public final long getFirstUserId() {
        return this.firstUserId;
    }

    public final int getFirstUserPoints() {
        return this.firstUserPoints;
    }

    public final int getFirstUserProgress() {
        return this.firstUserProgress;
    }

    public final int getSecondUserPoints() {
        return this.secondUserPoints;
    }

    public final int getSecondUserProgress() {
        return this.secondUserProgress;
    }
}
