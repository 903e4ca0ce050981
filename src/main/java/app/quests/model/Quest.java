/*
 * Holds one quest record that Gson fills from the JSON keys in the annotations: ids, a type code,
 * display texts, progress counters, a finished flag and a list of currency rewards. Fields are
 * public and mutable, and the getters expose only some of them. equals, hashCode and toString
 * cover all ten fields, so two quests are equal only when every field matches.
 */
package app.quests.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Quest {

	@SerializedName("id") public long id;
	@SerializedName("userId") public long userId;
	@SerializedName("questUID") public String questUid;
	@SerializedName("typeOfQuest") public int type;
	@SerializedName("titleOfQuest") public String title;
	@SerializedName("nameOfQuest") public String name;
	/**
	 * progress and progressToFinish are stored as received; nothing here bounds one by the other
	 * or ties finished to them.
	 */
	@SerializedName("progress") public int progress;
	@SerializedName("progressToFinish") public int progressToFinish;
	@SerializedName("finished") public boolean finished;
	/**
	 * Left null when the key is absent from the JSON; equals and hashCode then treat null as a
	 * value of its own.
	 */
	@SerializedName("questCurrencyRewards") public List<QuestCurrencyReward> currencyRewards;

	public final boolean isFinished() {
		return finished;
	}

	public final String getName() {
		return name;
	}

	public final int getProgress() {
		return progress;
	}

	public final int getProgressToFinish() {
		return progressToFinish;
	}

	public final List<QuestCurrencyReward> getCurrencyRewards() {
		return currencyRewards;
	}

	public final String getTitle() {
		return title;
	}

	@Override public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof Quest) {
				Quest other = (Quest) o;
				// Intrinsics.areEqual is null-safe, so two null strings or lists compare equal;
				// reward lists compare element by element through QuestCurrencyReward.equals.
				if (this.id == other.id && this.userId == other.userId && Intrinsics
						.areEqual(this.questUid, other.questUid)
						&& this.type == other.type && Intrinsics
						.areEqual(this.title, other.title) && Intrinsics
						.areEqual(this.name, other.name)
						&& this.progress == other.progress
						&& this.progressToFinish == other.progressToFinish
						&& this.finished == other.finished && Intrinsics
						.areEqual(this.currencyRewards, other.currencyRewards)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override public int hashCode() {
		long longValue = this.id;
		int result = (int) (longValue ^ longValue >>> 32);
		longValue = this.userId;
		// Each step multiplies the running value by 31 before adding the next field, which gives
		// the usual 31*result + hash(field) chain in declaration order. Null strings and lists
		// count as 0, and finished counts as 1 or 0; a quest with every field zero, null or false
		// hashes to 0.
		result = (result * 31 + (int) (longValue ^ longValue >>> 32)) * 31;
		String text = this.questUid;
		result = (result + (text != null ? text.hashCode() : 0))
				* 31 + this.type;
		text = this.title;
		result = (result * 31 + (text != null ? text.hashCode() : 0))
				* 31;
		int nameHash = this.name != null ? this.name.hashCode() : 0;
		result = (((nameHash + result) * 31 + this.progress) * 31
				+ this.progressToFinish) * 31;
		int finishedHash = this.finished ? 1 : 0;
		result = (result + finishedHash) * 31;
		List<QuestCurrencyReward> rewards = this.currencyRewards;
		int rewardsHash;
		if (rewards != null) {
			rewardsHash = rewards.hashCode();
		} else {
			rewardsHash = 0;
		}

		return result + rewardsHash;
	}

	/**
	 * Labels follow the JSON keys rather than the field names for questUID, typeOfQuest,
	 * titleOfQuest, nameOfQuest and questCurrencyRewards.
	 */
	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Quest(id=");
		sb.append(this.id);
		sb.append(", userId=");
		sb.append(this.userId);
		sb.append(", questUID=");
		sb.append(this.questUid);
		sb.append(", typeOfQuest=");
		sb.append(this.type);
		sb.append(", titleOfQuest=");
		sb.append(this.title);
		sb.append(", nameOfQuest=");
		sb.append(this.name);
		sb.append(", progress=");
		sb.append(this.progress);
		sb.append(", progressToFinish=");
		sb.append(this.progressToFinish);
		sb.append(", finished=");
		sb.append(this.finished);
		sb.append(", questCurrencyRewards=");
		sb.append(this.currencyRewards);
		sb.append(")");
		return sb.toString();
	}
}
