/*
 * Carries the rewards returned after a dungeon run: a list of currency purchases and a list of
 * shop item descriptions, each taken from its annotated JSON key. getCurrencyRewards and
 * getShopItems return the same two lists as the longer-named getters, and equality and hashing use
 * both lists.
 */
package app.dungeon.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;

public final class DungeonRewards {

  @SerializedName("currency_rewards_after_finish") public List<CurrencyPurchase> currencyRewardsAfterFinish;
  @SerializedName("currencies_types") public List<ShopItemInfo> currenciesTypes;

  public DungeonRewards() {
  }

  public final List<CurrencyPurchase> getCurrencyRewardsAfterFinish() {
    return currencyRewardsAfterFinish;
  }

  public final List<ShopItemInfo> getCurrenciesTypes() {
    return currenciesTypes;
  }

  public final List<CurrencyPurchase> getCurrencyRewards() {
    return currencyRewardsAfterFinish;
  }

  public final List<ShopItemInfo> getShopItems() {
    return currenciesTypes;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DungeonRewards)) return false;

    DungeonRewards rewards = (DungeonRewards) o;

    // Each pair of lists matches only if both are null or they are equal element by element in
    // order; a null list and an empty list count as different.
    if (currencyRewardsAfterFinish != null ? !currencyRewardsAfterFinish.equals(rewards.currencyRewardsAfterFinish) : rewards.currencyRewardsAfterFinish != null)
      return false;
    return currenciesTypes != null
        ? currenciesTypes.equals(rewards.currenciesTypes)
        : rewards.currenciesTypes == null;
  }

  @Override public int hashCode() {
    // A null list contributes 0, so an instance whose two lists are both null hashes to 0.
    int result = currencyRewardsAfterFinish != null ? currencyRewardsAfterFinish.hashCode() : 0;
    result = 31 * result + (currenciesTypes != null ? currenciesTypes.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "DungeonRewards(rewards=" + this.currencyRewardsAfterFinish + ", types=" + this.currenciesTypes + ")";
  }
}
