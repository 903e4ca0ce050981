/*
 * Pairs a dungeon definition with its exploration group, group and type numbers as parsed from
 * JSON, with value equality over all four fields.
 */
package app.dungeon.model;

import com.google.gson.annotations.SerializedName;

public final class DungeonType {

  @SerializedName("explorationGroup") public int explorationGroup;
  @SerializedName("groupOfDungeon") public int groupOfDungeon;
  @SerializedName("typeOfDungeon") public int typeOfDungeon;
  @SerializedName("dungeon") public Dungeon dungeon;

  public DungeonType() {
  }

  public final Dungeon getDungeon() {
    return dungeon;
  }

  public final int getTypeOfDungeon() {
    return typeOfDungeon;
  }

  /**
   * The three ints are checked before the nested Dungeon, so the field-by-field Dungeon comparison
   * runs only when all three match; a null dungeon equals only another null.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DungeonType)) return false;

    DungeonType that = (DungeonType) o;

    if (explorationGroup != that.explorationGroup) return false;
    if (groupOfDungeon != that.groupOfDungeon) return false;
    if (typeOfDungeon != that.typeOfDungeon) return false;
    return dungeon != null ? dungeon.equals(that.dungeon) : that.dungeon == null;
  }

  @Override public int hashCode() {
    int result = explorationGroup;
    result = 31 * result + groupOfDungeon;
    result = 31 * result + typeOfDungeon;
    // Because the nested Dungeon hash is folded in, this hash changes whenever any of the
    // dungeon's ten fields changes.
    result = 31 * result + (dungeon != null ? dungeon.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "DungeonTypes(explorationGroup=" + this.explorationGroup + ", groupOfDungeon=" + this.groupOfDungeon + ", typeOfDungeon=" + this.typeOfDungeon + ", dungeon=" + this.dungeon + ")";
  }
}
