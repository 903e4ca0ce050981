/*
 * Holds one dungeon's definition as parsed from JSON: rarity, numeric group and type, name,
 * description, icon string, experience, success rate, minimum level and possible rewards, each
 * bound to the key named in its annotation. Some getters are aliases: title reads name, message
 * reads description, and children reads the possible rewards list. Equality and hashing cover all
 * ten fields, so two instances match only when every field matches.
 */
package app.dungeon.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.model.currency.ShopItemInfo;

public final class Dungeon {

  @SerializedName("rarity") public Rarity rarity;
  @SerializedName("groupOfDungeon") public int groupOfDungeon;
  @SerializedName("typeOfDungeon") public int typeOfDungeon;
  @SerializedName("name") public String name;
  @SerializedName("description") public String description;
  @SerializedName("iconPng") public String iconPng;
  @SerializedName("expForDungeon") public int expForDungeon;
  @SerializedName("successRate") public int successRate;
  @SerializedName("minimumLevel") public int minimumLevel;
  @SerializedName("possibleRewards") public List<ShopItemInfo> possibleRewards;

  /**
   * Kept empty and public so Gson can create the instance before it fills the fields from JSON.
   */
  public Dungeon() {
  }

  public final String getDescription() {
    return description;
  }

  public final String getName() {
    return name;
  }

  public final List<ShopItemInfo> getPossibleRewards() {
    return possibleRewards;
  }

  public final int getSuccessRate() {
    return successRate;
  }

  public final String getTitle() {
    return name;
  }

  public final String getMessage() {
    return description;
  }

  public final List<ShopItemInfo> getChildren() {
    return possibleRewards;
  }

  /**
   * Primitives are compared first, then the nullable references, where two nulls count as equal.
   * Rarity does not override equals, so rarities are compared by identity, and separately parsed
   * dungeons with the same rarity content differ unless both rarities are null.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Dungeon)) return false;

    Dungeon dungeon = (Dungeon) o;

    if (groupOfDungeon != dungeon.groupOfDungeon) return false;
    if (typeOfDungeon != dungeon.typeOfDungeon) return false;
    if (expForDungeon != dungeon.expForDungeon) return false;
    if (successRate != dungeon.successRate) return false;
    if (minimumLevel != dungeon.minimumLevel) return false;
    if (rarity != null ? !rarity.equals(dungeon.rarity) : dungeon.rarity != null) return false;
    if (name != null ? !name.equals(dungeon.name) : dungeon.name != null) return false;
    if (description != null ? !description.equals(dungeon.description) : dungeon.description != null) return false;
    if (iconPng != null ? !iconPng.equals(dungeon.iconPng) : dungeon.iconPng != null) return false;
    // List equality goes element by element in order, so the same rewards in a different order
    // make the dungeons unequal.
    return possibleRewards != null
        ? possibleRewards.equals(dungeon.possibleRewards)
        : dungeon.possibleRewards == null;
  }

  /**
   * Uses the same ten fields as equals, with each null contributing 0, folded as result = 31 *
   * result + field; with rarity null and group 2, the first two steps give 0 and then 2.
   */
  @Override public int hashCode() {
    int result = rarity != null ? rarity.hashCode() : 0;
    result = 31 * result + groupOfDungeon;
    result = 31 * result + typeOfDungeon;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (iconPng != null ? iconPng.hashCode() : 0);
    result = 31 * result + expForDungeon;
    result = 31 * result + successRate;
    result = 31 * result + minimumLevel;
    result = 31 * result + (possibleRewards != null ? possibleRewards.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "Dungeon(rarity=" + this.rarity + ", groupOfDungeon=" + this.groupOfDungeon + ", typeOfDungeon=" + this.typeOfDungeon + ", name=" + this.name + ", description=" + this.description + ", iconPng=" + this.iconPng + ", expForDungeon=" + this.expForDungeon + ", successRate=" + this.successRate + ", minimumLevel=" + this.minimumLevel + ", possibleRewards=" + this.possibleRewards + ")";
  }
}
