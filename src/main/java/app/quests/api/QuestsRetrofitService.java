/*
 * Implements the quest requests over Retrofit. The base class receives the HTTP client and the
 * not-logged-device subject, and getApiClass tells it which Retrofit interface to use. Each
 * request rejects null arguments first, then builds the call through restAdapter(), then passes
 * the resulting Single through the base's handleSingleErrors before returning it.
 */
package app.quests.api;

import app.network.api.RetrofitServiceBase;
import app.device.response.NotLoggedDeviceResponse;
import app.quests.body.QuestAchievementsBody;
import app.quests.body.QuestDailyBody;
import app.quests.model.QuestAchievementsResponse;
import app.quests.model.QuestDailyResponse;

import com.ixritro.craftandfight.networking.quests.QuestsRetrofitApi;

import io.reactivex.subjects.Subject;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public final class QuestsRetrofitService extends RetrofitServiceBase<QuestsRetrofitApi> implements QuestsApi {

	/**
	 * Both arguments are checked inside the super call itself, because Java allows no statement
	 * before super().
	 */
	@Inject public QuestsRetrofitService(OkHttpClient okHttpClient,
			Subject<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
		super(checked(okHttpClient, "okHttpClient"),
				checked(notLoggedDeviceSubject, "notLoggedDeviceSubject"));
	}

	// Reports a null constructor argument before the base constructor runs.
	private static <T> T checked(T expression, String name) {
		// Kotlin's checkParameterIsNotNull throws an exception naming the parameter, so the throw
		// null after it is not reached; a non-null value is returned unchanged.
		if (expression == null) {
			Intrinsics.checkParameterIsNotNull(expression, name);
			throw null;
		}
		return expression;
	}

	/**
	 * Names the Retrofit interface the base class is parameterized with, and so the type
	 * restAdapter() returns.
	 */
	@Override public Class<QuestsRetrofitApi> getApiClass() {
		return QuestsRetrofitApi.class;
	}

	@Override public Single<QuestAchievementsResponse> getAchievements(
			String googleToken, String deviceUUID, QuestAchievementsBody body) {

		// Each null argument fails fast, in the order token, UUID, body, before any request object
		// is built.
		if (googleToken == null) {
			Intrinsics.checkParameterIsNotNull(googleToken, "googleToken");
			throw null;
		}
		if (deviceUUID == null) {
			Intrinsics.checkParameterIsNotNull(deviceUUID, "deviceUUID");
			throw null;
		}
		if (body == null) {
			Intrinsics.checkParameterIsNotNull(body, "body");
			throw null;
		}
		Single<QuestAchievementsResponse> request = restAdapter()
				.getAchievements(googleToken, deviceUUID, body);
		// Callers never get the raw Retrofit Single; they always receive the one returned by
		// handleSingleErrors.
		Single<QuestAchievementsResponse> result = handleSingleErrors(request);
		Intrinsics.checkExpressionValueIsNotNull(result, "restAdapter().getAchieve\u2026handleLoggedDeviceError()");

		return result;
	}

	@Override public Single<QuestDailyResponse> getDailyQuests(
			String googleToken, String deviceUUID, QuestDailyBody body) {
		// The null checks here match getAchievements, so a null token is reported before a null
		// UUID or body.
		if (googleToken == null) {
			Intrinsics.checkParameterIsNotNull(googleToken, "googleToken");
			throw null;
		}
		if (deviceUUID == null) {
			Intrinsics.checkParameterIsNotNull(deviceUUID, "deviceUUID");
			throw null;
		}
		if (body == null) {
			Intrinsics.checkParameterIsNotNull(body, "body");
			throw null;
		}
		Single<QuestDailyResponse> request = restAdapter()
				.getDailyQuests(googleToken, deviceUUID, body);
		Single<QuestDailyResponse> result = handleSingleErrors(request);
		Intrinsics.checkExpressionValueIsNotNull(result, "restAdapter().getDailyQu\u2026handleLoggedDeviceError()");

		return result;
	}
}
