/*
 * Holds a user's dungeon state as parsed from JSON: a record id, the user id, a remaining entry
 * count and the list of selected dungeons, with value equality over all four fields.
 */
package app.dungeon.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class DungeonForUser {

  @SerializedName("id") public long id;
  @SerializedName("userId") public long userId;
  @SerializedName("entriesLeft") public int entriesLeft;
  @SerializedName("selectedDungeons") public List<SelectedDungeon> selectedDungeons;

  public DungeonForUser() {
  }

  public final List<SelectedDungeon> getSelectedDungeons() {
    return selectedDungeons;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DungeonForUser)) return false;

    DungeonForUser that = (DungeonForUser) o;

    if (id != that.id) return false;
    if (userId != that.userId) return false;
    if (entriesLeft != that.entriesLeft) return false;
    return selectedDungeons != null
        ? selectedDungeons.equals(that.selectedDungeons)
        : that.selectedDungeons == null;
  }

  @Override public int hashCode() {
    // Long fields are folded by XORing their upper and lower 32 bits, so id 5 gives 5 and id 2^32
    // gives 1; an instance with id 1, userId 2, entriesLeft 3 and a null list hashes to 31806.
    int result = (int) (id ^ (id >>> 32));
    result = 31 * result + (int) (userId ^ (userId >>> 32));
    result = 31 * result + entriesLeft;
    result = 31 * result + (selectedDungeons != null ? selectedDungeons.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "DungeonForUser(id=" + this.id + ", userId=" + this.userId + ", entriesLeft=" + this.entriesLeft + ", selectedDungeons=" + this.selectedDungeons + ")";
  }
}
