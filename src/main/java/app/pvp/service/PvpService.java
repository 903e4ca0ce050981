package app.pvp.service;

import app.pvp.model.LeaderBoardResponse;
import app.pvp.model.LeaderBoardWeeklyRewardsResponse;
import app.pvp.model.PvpUserHistoryResponse;
import app.pvp.request.LeaderBoardBody;
import app.pvp.request.LeaderBoardWeeklyRewardsBody;
import app.pvp.request.PvpUserHistoryBody;

import h.b.w;

/**
 * Leaderboard, history and weekly reward calls. Each takes a request body that the implementation
 * rejects when it is null.
 */
public interface PvpService {
    w<LeaderBoardResponse> getLeaderBoard(LeaderBoardBody leaderBoardBody);

    w<PvpUserHistoryResponse> getPvpHistory(PvpUserHistoryBody pvpUserHistoryBody);

    w<LeaderBoardWeeklyRewardsResponse> getPvpWeeklyRewards(LeaderBoardWeeklyRewardsBody leaderBoardWeeklyRewardsBody);
}
