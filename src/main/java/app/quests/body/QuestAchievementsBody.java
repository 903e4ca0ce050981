/*
 * Request body for the achievements call: one user id, which Gson writes under the JSON key
 * user_id. Instances are immutable and compare by that id alone.
 */
package app.quests.body;

import com.google.gson.annotations.SerializedName;

public final class QuestAchievementsBody {

	@SerializedName("user_id") public final long userId;

	public QuestAchievementsBody(long userId) {
		this.userId = userId;
	}

	@Override public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof QuestAchievementsBody) {
				QuestAchievementsBody other = (QuestAchievementsBody) o;
				if (this.userId == other.userId) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override public int hashCode() {
		long value = this.userId;
		// Folds the high 32 bits into the low ones, as Long.hashCode does; for example, id
		// 4294967297 (high half 1, low half 1) hashes to 1 ^ 1 = 0.
		return (int) (value ^ value >>> 32);
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("QuestAchievementsBody(userId=");
		sb.append(userId);
		sb.append(")");
		return sb.toString();
	}
}
