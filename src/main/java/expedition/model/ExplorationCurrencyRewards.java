/*
 * Gson-mapped rewards of an exploration: the currency purchases granted after it finishes and the
 * currency item types involved. equals, hashCode and toString cover both lists and treat a null
 * list as a valid value.
 */
package expedition.model;

import com.google.gson.annotations.SerializedName;

import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;

import java.util.List;
import java.util.Objects;

public final class ExplorationCurrencyRewards {

    public final List<CurrencyPurchase> getCurrencyRewardsAfterFinish() {
        return this.currencyRewardsAfterFinish;
    }

    public final List<ShopItemInfo> getCurrencyTypes() {
        return this.currencyTypes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExplorationCurrencyRewards)) {
            return false;
        }
        ExplorationCurrencyRewards other = (ExplorationCurrencyRewards) o;
        // Uses Objects.equals, so two instances whose lists are both null are equal.
        return Objects.equals(this.currencyRewardsAfterFinish, other.currencyRewardsAfterFinish)
                && Objects.equals(this.currencyTypes, other.currencyTypes);
    }

    @Override
    public int hashCode() {
        // A null list hashes as 0, so an instance with both lists null has hash 0. With only the
        // first list null, the hash is just the second list's hash.
        int result = (this.currencyRewardsAfterFinish != null ? this.currencyRewardsAfterFinish.hashCode() : 0) * 31;
        return result + (this.currencyTypes != null ? this.currencyTypes.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels the two lists rewards and types rather than using the field names.
        return "ExplorationCurrencyRewards(rewards=" + this.currencyRewardsAfterFinish
                + ", types=" + this.currencyTypes + ")";
    }


    @SerializedName("currency_rewards_after_finish")
    public List<CurrencyPurchase> currencyRewardsAfterFinish;
    /**
     * The JSON key is currencies_types, which differs from the field name. The annotation must
     * keep the server's spelling or this list stays null.
     */
    @SerializedName("currencies_types")
    public List<ShopItemInfo> currencyTypes;

}
