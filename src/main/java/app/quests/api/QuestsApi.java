package app.quests.api;

import app.quests.body.QuestAchievementsBody;
import app.quests.body.QuestDailyBody;
import app.quests.model.QuestAchievementsResponse;
import app.quests.model.QuestDailyResponse;

import h.b.w;

/**
 * Both calls take the same token and device pair, plus a body that carries the user id.
 */
public interface QuestsApi {

	w<QuestAchievementsResponse> getAchievements(
			String googleToken,
			String deviceUUID,
			QuestAchievementsBody body
	);

	w<QuestDailyResponse> getDailyQuests(
			String googleToken,
			String deviceUUID,
			QuestDailyBody body
	);
}
