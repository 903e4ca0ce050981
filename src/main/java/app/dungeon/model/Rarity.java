/*
 * Holds a rarity's numeric type and locale string name from JSON; it keeps Object's identity
 * equality and hashing.
 */
package app.dungeon.model;

import com.google.gson.annotations.SerializedName;

public final class Rarity {

  @SerializedName("typeOfRarity") public int typeOfRarity;
  @SerializedName("localeStringName") public String localeStringName;

  public Rarity() {
  }
}
