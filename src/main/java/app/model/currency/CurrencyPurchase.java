/*
 * Records an amount of one currency for a user, as Gson reads it from JSON. typeOfCurrency is an
 * int code that CurrencyType.lookup.fromValue can turn into a constant. amount is the only field
 * that callers can change through a setter.
 */
package app.model.currency;

import com.google.gson.annotations.SerializedName;

public final class CurrencyPurchase {

    @SerializedName("id")
    public long id;
    @SerializedName("userId")
    public long userId;
    @SerializedName("googleToken")
    public String googleToken;
    @SerializedName("typeOfCurrency")
    public int typeOfCurrency;
    @SerializedName("amount")
    public int amount;

    public final int getAmount() {
        return amount;
    }

    public final int getTypeOfCurrency() {
        return typeOfCurrency;
    }

    public final long getUserId() {
        return userId;
    }

    public final void setAmount(final int amount) {
        this.amount = amount;
    }
}
