/*
 * Gson fills both fields from the leaderboard reply by their serialized names. The getters only
 * return them, and nothing here copies or checks them, so either may be null when the reply lacks
 * its key.
 */
package app.pvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the leaderboard plus the current user's own entry.
 */
public final class LeaderBoardResponse {
    @SerializedName("leaderBoardUsers")
    public List<LeaderBoardUser> leaderBoardUsers;
    @SerializedName("currentUserLeaderBoard")
    public LeaderBoardUser currentUserLeaderBoard;

    public final List<LeaderBoardUser> getLeaderBoardUsers() {
        return this.leaderBoardUsers;
    }

    public final LeaderBoardUser getCurrentUserLeaderBoard() {
        return this.currentUserLeaderBoard;
    }
}
