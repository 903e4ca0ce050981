/*
 * Holds one currency reward inside a quest: an id, an amount and an item type code, filled by
 * Gson. The amount and code are stored as received, with no range check. Equality and hashing use
 * all three fields.
 */
package app.quests.model;

import com.google.gson.annotations.SerializedName;

public final class QuestCurrencyReward {

	@SerializedName("id") public long id;
	@SerializedName("amount") public int amount;
	/**
	 * Only the raw integer code is kept; nothing in this class maps it to an item.
	 */
	@SerializedName("typeOfItem") public int typeOfItem;

	public final int getAmount() {
		return amount;
	}

	public final int getTypeOfItem() {
		return typeOfItem;
	}

	@Override public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof QuestCurrencyReward) {
				QuestCurrencyReward other = (QuestCurrencyReward) o;
				if (this.id == other.id && this.amount == other.amount
						&& this.typeOfItem == other.typeOfItem) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override public int hashCode() {
		long value = this.id;
		// For id 1, amount 50 and type 2, the hash is (1 * 31 + 50) * 31 + 2 = 81 * 31 + 2 = 2513.
		return ((int) (value ^ value >>> 32) * 31 + this.amount) * 31
				+ this.typeOfItem;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("QuestCurrencyReward(id=");
		sb.append(this.id);
		sb.append(", amount=");
		sb.append(this.amount);
		sb.append(", typeOfItem=");
		sb.append(this.typeOfItem);
		sb.append(")");
		return sb.toString();
	}
}
