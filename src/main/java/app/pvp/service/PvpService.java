/*
 * Declares three PvP read calls, each taking a request body and returning an RxJava Single: the
 * leaderboard, the user's fight history and the weekly leaderboard rewards.
 */
package app.pvp.service;

import app.pvp.model.LeaderBoardResponse;
import app.pvp.model.LeaderBoardWeeklyRewardsResponse;
import app.pvp.model.PvpUserHistoryResponse;
import app.pvp.request.LeaderBoardBody;
import app.pvp.request.LeaderBoardWeeklyRewardsBody;
import app.pvp.request.PvpUserHistoryBody;

import io.reactivex.Single;

public interface PvpService {
    Single<LeaderBoardResponse> getLeaderBoard(LeaderBoardBody leaderBoardBody);

    Single<PvpUserHistoryResponse> getPvpHistory(PvpUserHistoryBody pvpUserHistoryBody);

    Single<LeaderBoardWeeklyRewardsResponse> getPvpWeeklyRewards(LeaderBoardWeeklyRewardsBody leaderBoardWeeklyRewardsBody);
}
