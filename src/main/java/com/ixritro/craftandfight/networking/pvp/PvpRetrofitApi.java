/*
 * Retrofit calls for player-versus-player play, all posting JSON bodies with the GOOGLE_TOKEN and
 * DEVICE_UUID headers and each emitting one parsed response or an error. They cover fetching or
 * rerolling the current opponent, fighting, the leaderboard with its weekly rewards, and the
 * user's fight history. getCurrentOpponent and reRollOpponent share one response type, so an
 * opponent is handled the same way whichever call produced it. Nothing is sent until a returned
 * Single is subscribed, and resubscribing sends the request again.
 */
package com.ixritro.craftandfight.networking.pvp;

import app.pvp.request.CurrentOpponentBody;
import app.pvp.request.FightBody;
import app.pvp.request.LeaderBoardBody;
import app.pvp.request.LeaderBoardWeeklyRewardsBody;
import app.pvp.request.PvpUserHistoryBody;
import app.pvp.request.ReRollOpponentBody;
import app.pvp.model.LeaderBoardResponse;
import app.pvp.model.LeaderBoardWeeklyRewardsResponse;
import app.pvp.model.PvpCurrentOpponentResponse;
import app.pvp.model.PvpFightResponse;
import app.pvp.model.PvpUserHistoryResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PvpRetrofitApi {

    /**
     * Emits a PvpCurrentOpponentResponse for the opponent named in the reply, which is the same
     * type that reRollOpponent returns.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/pvp/getCurrentOpponent")
    Single<PvpCurrentOpponentResponse> getCurrentOpponent(@Header("GOOGLE_TOKEN") String googleToken,
                                                          @Header("DEVICE_UUID") String deviceUuid,
                                                          @Body CurrentOpponentBody currentOpponentBody);

    /**
     * The LeaderBoardBody sent here selects the leaderboard data, and the reply is parsed into a
     * LeaderBoardResponse.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/pvp/getLeaderBoard")
    Single<LeaderBoardResponse> getLeaderBoard(@Header("GOOGLE_TOKEN") String googleToken,
                                                          @Header("DEVICE_UUID") String deviceUuid,
                                                          @Body LeaderBoardBody leaderBoardBody);

    /**
     * The path is /pvp/userPvpHistory, not a get-prefixed name like the other paths, so renaming
     * by pattern would break it.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/pvp/userPvpHistory")
    Single<PvpUserHistoryResponse> getPvpHistory(@Header("GOOGLE_TOKEN") String googleToken,
                                               @Header("DEVICE_UUID") String deviceUuid,
                                               @Body PvpUserHistoryBody pvpUserHistoryBody);

    /**
     * Weekly rewards use their own body and response types, separate from getLeaderBoard.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/pvp/getLeaderBoardWeeklyRewards")
    Single<LeaderBoardWeeklyRewardsResponse> getPvpWeeklyRewards(@Header("GOOGLE_TOKEN") String googleToken,
                                                                 @Header("DEVICE_UUID") String deviceUuid,
                                                 @Body LeaderBoardWeeklyRewardsBody body);

    /**
     * Returns a new opponent in the same shape as getCurrentOpponent, so callers can replace the
     * shown opponent with this reply directly.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/pvp/reRollOpponent")
    Single<PvpCurrentOpponentResponse> reRollOpponent(@Header("GOOGLE_TOKEN") String googleToken,
                                                                 @Header("DEVICE_UUID") String deviceUuid,
                                                                 @Body ReRollOpponentBody body);

    /**
     * Posts a FightBody and emits a PvpFightResponse. Each subscription sends a separate fight
     * request, so subscribing twice to the returned Single triggers two fights.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/pvp/fight")
    Single<PvpFightResponse> fight(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid,
                               @Body FightBody body);

}
