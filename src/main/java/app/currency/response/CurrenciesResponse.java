/*
 * JSON response for the currency lookup. It is read into two lists: currency entries from
 * currencies, and shop item info from currencies_types.
 */
package app.currency.response;

import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

@Getter
public final class CurrenciesResponse {

    @SerializedName("currencies")
    public List<CurrencyPurchase> currencies;

    /**
     * The Java field name differs from its JSON key, so renaming the field must keep the
     * annotation.
     */
    @SerializedName("currencies_types")
    public List<ShopItemInfo> currencyTypes;

}
