/*
 * Request body for the daily-quests call, holding only the user id that Gson writes under the key
 * user_id; equality is by that id.
 */
package app.quests.body;

import com.google.gson.annotations.SerializedName;

public final class QuestDailyBody {

	@SerializedName("user_id") public final long userId;

	public QuestDailyBody(long userId) {
		this.userId = userId;
	}

	@Override public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof QuestDailyBody) {
				QuestDailyBody other = (QuestDailyBody) o;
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
		// For id 5 the high half is zero, so the hash is 5. For -1 both halves are all ones and
		// cancel, so the hash is 0.
		return (int) (value ^ value >>> 32);
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("QuestDailyBody(userId=").append(this.userId);
		sb.append(")");

		return sb.toString();
	}
}
