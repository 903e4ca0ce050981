/*
 * Implements the PvP calls by forwarding to the Retrofit interface from RetrofitServiceBase after
 * checking every argument for null. Each resulting Single passes through handleSingleErrors before
 * it is returned, so all six calls get the same error handling. The constructor checks its two
 * dependencies the same way before handing them to the base class.
 */
package pvp.api;

import app.device.response.NotLoggedDeviceResponse;
import app.network.api.RetrofitServiceBase;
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

import com.ixritro.craftandfight.networking.pvp.PvpRetrofitApi;

import io.reactivex.Single;
import io.reactivex.subjects.Subject;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public final class PvpRetrofitService extends RetrofitServiceBase<PvpRetrofitApi> implements PvpApi {

	@Inject public PvpRetrofitService(OkHttpClient okHttpClient,
			Subject<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
		// The checks run before super receives the arguments, so a null fails at construction and
		// reports the parameter name.
		super(checked(okHttpClient, "okHttpClient"),
				checked(notLoggedDeviceSubject, "notLoggedDeviceSubject"));
	}

	/**
	 * Returns its argument unchanged when it is non-null. On null,
	 * Intrinsics.checkParameterIsNotNull throws with the given name; the throw null after it
	 * guarantees the method never returns normally even if that call did not throw.
	 */
	private static <T> T checked(T expression, String name) {
		if (expression == null) {
			Intrinsics.checkParameterIsNotNull(expression, name);
			throw null;
		}
		return expression;
	}

	@Override public Class<PvpRetrofitApi> getApiClass() {
		// The Retrofit interface that this service's restAdapter() is typed to, matching the base
		// class parameter.
		return PvpRetrofitApi.class;
	}

	@Override public Single<PvpCurrentOpponentResponse> getCurrentOpponent(String googleToken, String deviceUUID,
			CurrentOpponentBody body) {
		// All three arguments are checked before restAdapter() is reached, so a null argument
		// fails without sending a request; the other calls follow the same pattern.
		return handleSingleErrors(restAdapter().getCurrentOpponent(checked(googleToken, "googleToken"),
				checked(deviceUUID, "deviceUUID"), checked(body, "body")));
	}

	@Override public Single<LeaderBoardResponse> getLeaderBoard(String googleToken, String deviceUUID,
			LeaderBoardBody body) {
		return handleSingleErrors(restAdapter().getLeaderBoard(checked(googleToken, "googleToken"),
				checked(deviceUUID, "deviceUUID"), checked(body, "body")));
	}

	@Override public Single<PvpUserHistoryResponse> getPvpHistory(String googleToken, String deviceUUID,
			PvpUserHistoryBody body) {
		return handleSingleErrors(restAdapter().getPvpHistory(checked(googleToken, "googleToken"),
				checked(deviceUUID, "deviceUUID"), checked(body, "body")));
	}

	@Override public Single<LeaderBoardWeeklyRewardsResponse> getPvpWeeklyRewards(String googleToken,
			String deviceUUID, LeaderBoardWeeklyRewardsBody body) {
		return handleSingleErrors(restAdapter().getPvpWeeklyRewards(checked(googleToken, "googleToken"),
				checked(deviceUUID, "deviceUUID"), checked(body, "body")));
	}

	@Override public Single<PvpCurrentOpponentResponse> reRollOpponent(String googleToken, String deviceUUID,
			ReRollOpponentBody body) {
		return handleSingleErrors(restAdapter().reRollOpponent(checked(googleToken, "googleToken"),
				checked(deviceUUID, "deviceUUID"), checked(body, "body")));
	}

	@Override public Single<PvpFightResponse> fight(String googleToken, String deviceUUID, FightBody body) {
		return handleSingleErrors(restAdapter().fight(checked(googleToken, "googleToken"),
				checked(deviceUUID, "deviceUUID"), checked(body, "body")));
	}
}
