/*
 * PvP network contract. Each call is an RxJava Single that emits one response or an error,
 * covering fetching or re-rolling the opponent, the leaderboard, history, weekly rewards and
 * fighting.
 */
package pvp.api;

import app.pvp.model.LeaderBoardResponse;
import app.pvp.model.LeaderBoardWeeklyRewardsResponse;
import app.pvp.model.PvpCurrentOpponentResponse;
import app.pvp.model.PvpFightResponse;
import app.pvp.model.PvpUserHistoryResponse;
import app.pvp.request.CurrentOpponentBody;
import app.pvp.request.FightBody;
import app.pvp.request.LeaderBoardBody;
import app.pvp.request.LeaderBoardWeeklyRewardsBody;
import app.pvp.request.PvpUserHistoryBody;
import app.pvp.request.ReRollOpponentBody;

import io.reactivex.Single;

/**
 * Every call takes the same token and device pair, plus a body that carries the user id.
 */
public interface PvpApi {

	Single<PvpCurrentOpponentResponse> getCurrentOpponent(String googleToken, String deviceUUID,
			CurrentOpponentBody body);

	Single<LeaderBoardResponse> getLeaderBoard(String googleToken, String deviceUUID, LeaderBoardBody body);

	Single<PvpUserHistoryResponse> getPvpHistory(String googleToken, String deviceUUID, PvpUserHistoryBody body);

	Single<LeaderBoardWeeklyRewardsResponse> getPvpWeeklyRewards(String googleToken, String deviceUUID,
			LeaderBoardWeeklyRewardsBody body);

	/**
	 * Returns the same response type as getCurrentOpponent, so callers can treat a re-rolled
	 * opponent like a fetched one.
	 */
	Single<PvpCurrentOpponentResponse> reRollOpponent(String googleToken, String deviceUUID,
			ReRollOpponentBody body);

	Single<PvpFightResponse> fight(String googleToken, String deviceUUID, FightBody body);
}
