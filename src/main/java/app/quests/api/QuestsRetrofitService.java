package app.quests.api;

import app.network.api.RetrofitServiceBase;
import app.device.response.NotLoggedDeviceResponse;
import app.quests.body.QuestAchievementsBody;
import app.quests.body.QuestDailyBody;
import app.quests.model.QuestAchievementsResponse;
import app.quests.model.QuestDailyResponse;

import com.ixritro.craftandfight.networking.quests.QuestsRetrofitApi;

import h.b.j0.d;
import h.b.w;

import i.p.c.h_2;

import javax.inject.Inject;

import k.a0;

public final class QuestsRetrofitService extends RetrofitServiceBase<QuestsRetrofitApi> implements QuestsApi {

	@Inject public QuestsRetrofitService(a0 okHttpClient,
			d<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
		// Arguments are checked inside the super(...) call because no statement may come before it
		// in a constructor.
		super(checked(okHttpClient, "okHttpClient"),
				checked(notLoggedDeviceSubject, "notLoggedDeviceSubject"));
	}

	// Reports a null constructor argument before the base constructor runs.
	private static <T> T checked(T expression, String name) {
		if (expression == null) {
			h_2.a(name);
			throw null;
		}
		return expression;
	}

	@Override public Class<QuestsRetrofitApi> getApiClass() {
		return QuestsRetrofitApi.class;
	}

	@Override public w<QuestAchievementsResponse> getAchievements(
			String googleToken, String deviceUUID, QuestAchievementsBody body) {

		// Arguments are checked in order, so only the first null one is named. Any null throws
		// before a request is built.
		if (googleToken == null) {
			h_2.a("googleToken");
			throw null;
		}
		if (deviceUUID == null) {
			h_2.a("deviceUUID");
			throw null;
		}
		if (body == null) {
			h_2.a("body");
			throw null;
		}
		// restAdapter() is called on every request, not cached in this class.
		w<QuestAchievementsResponse> request = restAdapter()
				.getAchievements(googleToken, deviceUUID, body);
		// Callers always get the value from handleSingleErrors, never the raw request.
		w<QuestAchievementsResponse> result = handleSingleErrors(request);
		h_2.a(result, "restAdapter().getAchieve\u2026handleLoggedDeviceError()");

		return result;
	}

	@Override public w<QuestDailyResponse> getDailyQuests(
			String googleToken, String deviceUUID, QuestDailyBody body) {
		// Same order and rules as getAchievements: the first null argument is named and nothing is
		// sent.
		if (googleToken == null) {
			h_2.a("googleToken");
			throw null;
		}
		if (deviceUUID == null) {
			h_2.a("deviceUUID");
			throw null;
		}
		if (body == null) {
			h_2.a("body");
			throw null;
		}
		w<QuestDailyResponse> request = restAdapter()
				.getDailyQuests(googleToken, deviceUUID, body);
		w<QuestDailyResponse> result = handleSingleErrors(request);
		h_2.a(result, "restAdapter().getDailyQu\u2026handleLoggedDeviceError()");

		return result;
	}
}
