/*
 * Holds the reply to starting a dungeon: a success flag, the user's dungeon state after the start
 * and the rewards, each read from its annotated JSON key. getRewards and getDungeonRewards return
 * the same object, and equality and hashing use all three fields.
 */
package app.dungeon.model;

import com.google.gson.annotations.SerializedName;

public final class DungeonStartResponse {

  @SerializedName("success") public boolean success;
  @SerializedName("dungeons_for_user") public DungeonForUser dungeonForUser;
  @SerializedName("dungeon_rewards") public DungeonRewards dungeonRewards;

  public DungeonStartResponse() {
  }

  public final DungeonRewards getDungeonRewards() {
    return dungeonRewards;
  }

  public final DungeonRewards getRewards() {
    return dungeonRewards;
  }

  public final boolean isSuccess() {
    return success;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DungeonStartResponse)) return false;

    DungeonStartResponse that = (DungeonStartResponse) o;

    if (success != that.success) return false;
    if (dungeonForUser != null ? !dungeonForUser.equals(that.dungeonForUser) : that.dungeonForUser != null)
      return false;
    return dungeonRewards != null
        ? dungeonRewards.equals(that.dungeonRewards)
        : that.dungeonRewards == null;
  }

  @Override public int hashCode() {
    // The flag seeds the hash as 1 or 0; with both references null, a successful response hashes
    // to 31 * 31 = 961 and a failed one hashes to 0.
    int result = (success ? 1 : 0);
    result = 31 * result + (dungeonForUser != null ? dungeonForUser.hashCode() : 0);
    result = 31 * result + (dungeonRewards != null ? dungeonRewards.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "DungeonStartResponse(isSuccess=" + this.success + ", dungeonForUserEntity=" + this.dungeonForUser + ", dungeonRewards=" + this.dungeonRewards + ")";
  }
}
