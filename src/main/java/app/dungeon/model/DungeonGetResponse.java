/*
 * Wraps the listing response: the user's dungeon state, the available dungeon types and a
 * success-rate bonus, each read from the JSON key in its annotation. Equality and hashing use all
 * three fields, and the type list is compared in order.
 */
package app.dungeon.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class DungeonGetResponse {

  @SerializedName("dungeons_for_user") public DungeonForUser dungeonForUser;
  @SerializedName("dungeons_types") public List<DungeonType> dungeonTypes;
  @SerializedName("bonus_to_success_rate") public long bonusToSuccessRate;

  public DungeonGetResponse() {
  }

  public final long getBonusToSuccessRate() {
    return bonusToSuccessRate;
  }

  public final DungeonForUser getDungeonForUser() {
    return dungeonForUser;
  }

  public final List<DungeonType> getDungeonTypes() {
    return dungeonTypes;
  }

  /**
   * Alias for getDungeonTypes; both return the same list instance, so a change made through either
   * one is seen through the other.
   */
  public final List<DungeonType> getTypeOfDungeons() {
    return dungeonTypes;
  }

  /**
   * Returns bonusToSuccessRate, the same value as getBonusToSuccessRate; each Dungeon holds its
   * own separate successRate.
   */
  public final long getSuccessRate() {
    return bonusToSuccessRate;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DungeonGetResponse)) return false;

    DungeonGetResponse that = (DungeonGetResponse) o;

    if (bonusToSuccessRate != that.bonusToSuccessRate) return false;
    if (dungeonForUser != null ? !dungeonForUser.equals(that.dungeonForUser) : that.dungeonForUser != null)
      return false;
    return dungeonTypes != null
        ? dungeonTypes.equals(that.dungeonTypes)
        : that.dungeonTypes == null;
  }

  @Override public int hashCode() {
    int result = dungeonForUser != null ? dungeonForUser.hashCode() : 0;
    result = 31 * result + (dungeonTypes != null ? dungeonTypes.hashCode() : 0);
    // The long bonus is folded by XORing its high and low halves, so a bonus of 10 contributes 10.
    result = 31 * result + (int) (bonusToSuccessRate ^ (bonusToSuccessRate >>> 32));
    return result;
  }

  @Override public String toString() {
    return "DungeonGetResponse(dungeonForUserEntity=" + this.dungeonForUser + ", list=" + this.dungeonTypes + ", bonusToSuccessRate=" + this.bonusToSuccessRate + ")";
  }
}
