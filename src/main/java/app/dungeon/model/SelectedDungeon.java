/*
 * Describes one dungeon in a user's selection: its id, its dungeon type number and whether it was
 * visited, with value equality over all three fields.
 */
package app.dungeon.model;

import com.google.gson.annotations.SerializedName;

public final class SelectedDungeon {

  @SerializedName("id") public long id;
  @SerializedName("dungeonType") public int dungeonType;
  @SerializedName("visited") public boolean visited;

  public SelectedDungeon() {
  }

  public final int getDungeonType() {
    return dungeonType;
  }

  public final boolean isVisited() {
    return visited;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SelectedDungeon)) return false;

    SelectedDungeon dungeon = (SelectedDungeon) o;

    if (id != dungeon.id) return false;
    if (dungeonType != dungeon.dungeonType) return false;
    return visited == dungeon.visited;
  }

  @Override public int hashCode() {
    // For id 7, type 2 and visited true, the steps give 7, then 31 * 7 + 2 = 219, then 31 * 219 +
    // 1 = 6790.
    int result = (int) (id ^ (id >>> 32));
    result = 31 * result + dungeonType;
    result = 31 * result + (visited ? 1 : 0);
    return result;
  }

  @Override public String toString() {
    return "SelectedDungeon(id=" + this.id + ", dungeonType=" + this.dungeonType + ", isVisited=" + this.visited + ")";
  }
}
