package app.quests.repository;

import app.quests.model.QuestAchievementsResponse;
import app.quests.model.QuestDailyResponse;

import h.b.w;

/**
 * Callers pass only the user id. The implementation supplies the credentials.
 */
public interface QuestsDataSource {
	w<QuestAchievementsResponse> fetchAchievements(long userId);
	w<QuestDailyResponse> fetchDailyQuests(long userId);
}
