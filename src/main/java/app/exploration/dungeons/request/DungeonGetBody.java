/*
 * Immutable Gson request body that carries one user id, serialized under the JSON key user_id,
 * with value-based equality.
 */
package app.exploration.dungeons.request;

import com.google.gson.annotations.SerializedName;

public final class DungeonGetBody {

  @SerializedName("user_id")
  public final long userId;

  public DungeonGetBody(long userId) {
    this.userId = userId;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if(o instanceof DungeonGetBody) {
        DungeonGetBody other = (DungeonGetBody) o;
        return this.userId == other.userId;
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into an int by XORing its high and low halves; userId 4294967297 (high
    // 1, low 1) hashes to 0.
    return (int)(this.userId ^ this.userId >>> 32);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DungeonGetBody(userId=");
    sb.append(this.userId);
    sb.append(")");
    return sb.toString();
  }
}
