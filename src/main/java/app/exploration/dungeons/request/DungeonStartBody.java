/*
 * Immutable Gson request body for starting a dungeon, serialized as dungeon_type and user_id;
 * equality and hashing cover both fields.
 */
package app.exploration.dungeons.request;

import com.google.gson.annotations.SerializedName;

public final class DungeonStartBody {

  @SerializedName("dungeon_type")
  public final int dungeonType;

  @SerializedName("user_id")
  public final long userId;

  public DungeonStartBody(int dungeonType, long userId) {
    this.dungeonType = dungeonType;
    this.userId = userId;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof DungeonStartBody) {
        DungeonStartBody other = (DungeonStartBody) o;
        return this.dungeonType == other.dungeonType && this.userId == other.userId;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Combines both fields with multiplier 31: dungeonType 2 and userId 5 give 2*31 + 5 = 67.
    return this.dungeonType * 31 + (int)(this.userId ^ this.userId >>> 32);
  }

  @Override
  public String toString() {
    // The label reads type= rather than dungeonType=, so log searches must use that text.
    StringBuilder sb = new StringBuilder("DungeonStartBody(type=");
    sb.append(this.dungeonType);
    sb.append(", userId=");
    sb.append(this.userId);
    sb.append(")");
    return sb.toString();
  }
}
