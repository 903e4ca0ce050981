/*
 * Turns a user id into a quest request. Each fetch reads the Google token and device UUID from the
 * preference store, wraps the id in the matching body and passes all three to the injected
 * QuestsApi. The credentials are read on every call rather than kept, so a token stored later is
 * used by the next fetch. The Single from the API is returned unchanged.
 */
package app.quests.repository;

import app.common.PreferenceStore;
import app.quests.api.QuestsApi;
import app.quests.body.QuestAchievementsBody;
import app.quests.body.QuestDailyBody;
import app.quests.model.QuestAchievementsResponse;
import app.quests.model.QuestDailyResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class QuestsDataSourceImpl implements QuestsDataSource {

	public final QuestsApi feed;
	public final PreferenceStore sharedPrefs;

	@Inject public QuestsDataSourceImpl(QuestsApi feed, PreferenceStore sharedPrefs) {
		if (feed == null) {
			Intrinsics.checkParameterIsNotNull(feed, "feed");
			throw null;
		}
		if (sharedPrefs == null) {
			Intrinsics.checkParameterIsNotNull(sharedPrefs, "sharedPrefs");
			throw null;
		}

		this.feed = feed;
		this.sharedPrefs = sharedPrefs;
	}

	@Override public Single<QuestAchievementsResponse> fetchAchievements(long userId) {
		QuestsApi questsApi = this.feed;
		// Intrinsics.throwNpe throws a NullPointerException, so a missing token fails at once in
		// the caller rather than inside the returned Single.
		String googleToken = this.sharedPrefs.getGoogleToken();
		if (googleToken == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		String deviceUUID = this.sharedPrefs.getDeviceUuid();
		if (deviceUUID == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		// The body carries only the user id; the token and UUID travel as separate arguments.
		QuestAchievementsBody body = new QuestAchievementsBody(userId);
		Single<QuestAchievementsResponse> result = questsApi
				.getAchievements(googleToken, deviceUUID, body);

		return result;
	}

	@Override public Single<QuestDailyResponse> fetchDailyQuests(long userId) {
		QuestsApi questsApi = this.feed;
		String googleToken = this.sharedPrefs.getGoogleToken();
		// The checks run in the same order as in fetchAchievements, so if both values are missing
		// the token error is the one thrown.
		if (googleToken == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		String deviceUUID = this.sharedPrefs.getDeviceUuid();
		if (deviceUUID == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		QuestDailyBody body = new QuestDailyBody(userId);
		Single<QuestDailyResponse> result = questsApi
				.getDailyQuests(googleToken, deviceUUID, body);

		return result;
	}
}
