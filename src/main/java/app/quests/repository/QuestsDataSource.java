/*
 * Reads quests for a user id, returning the achievements or the daily list as a Single; the caller
 * passes no credentials.
 */
package app.quests.repository;

import app.quests.model.QuestAchievementsResponse;
import app.quests.model.QuestDailyResponse;

import io.reactivex.Single;

public interface QuestsDataSource {
	Single<QuestAchievementsResponse> fetchAchievements(long userId);
	Single<QuestDailyResponse> fetchDailyQuests(long userId);
}
