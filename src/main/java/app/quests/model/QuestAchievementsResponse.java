/*
 * Response of the achievements call: a quest list and a list of currency item infos, read by Gson
 * from the keys quests and currencies_types. Either list stays null if its key is missing.
 * Equality and hashing are by both lists' contents.
 */
package app.quests.model;

import com.google.gson.annotations.SerializedName;

import app.model.currency.ShopItemInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class QuestAchievementsResponse {

	@SerializedName("quests") public List<Quest> quests;
	@SerializedName("currencies_types") public List<ShopItemInfo> currencyTypes;

	public final List<ShopItemInfo> getCurrencyTypes() {
		return currencyTypes;
	}

	public final List<Quest> getQuests() {
		return quests;
	}

	/**
	 * Lists compare element by element, using Quest.equals for quests; a null list equals only
	 * another null list.
	 */
	@Override public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof QuestAchievementsResponse) {
				QuestAchievementsResponse other = (QuestAchievementsResponse) o;
				if (Intrinsics.areEqual(this.quests, other.quests) && Intrinsics
						.areEqual(this.currencyTypes, other.currencyTypes)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * Computes questsHash * 31 + typesHash, where a null list counts as 0. Both null gives 0, and
	 * both empty gives 1 * 31 + 1 = 32, since an empty List hashes to 1.
	 */
	@Override public int hashCode() {
		int typesHash = 0;
		List<?> list = this.quests;
		int questsHash;
		if (list != null) {
			questsHash = list.hashCode();
		} else {
			questsHash = 0;
		}

		int result = questsHash * 31;
		list = this.currencyTypes;
		if (list != null) {
			typesHash = list.hashCode();
		}

		return result + typesHash;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("QuestAchievementsResponse(quests=");
		sb.append(this.quests);
		sb.append(", currencyTypes=");
		sb.append(this.currencyTypes);
		sb.append(")");
		return sb.toString();
	}
}
