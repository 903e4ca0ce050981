/*
 * Declares the two quest requests: each takes a Google token, a device UUID and a body carrying
 * the user id, and yields its response as an RxJava Single.
 */
package app.quests.api;

import app.quests.body.QuestAchievementsBody;
import app.quests.body.QuestDailyBody;
import app.quests.model.QuestAchievementsResponse;
import app.quests.model.QuestDailyResponse;

import io.reactivex.Single;

public interface QuestsApi {

	Single<QuestAchievementsResponse> getAchievements(
			String googleToken,
			String deviceUUID,
			QuestAchievementsBody body
	);

	Single<QuestDailyResponse> getDailyQuests(
			String googleToken,
			String deviceUUID,
			QuestDailyBody body
	);
}
