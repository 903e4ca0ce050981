/*
 * Gson-filled inbox response that pairs the message list with the ShopItemInfo entries read from
 * currencies_types. Equality and hashing cover both lists, and either list may be null.
 */
package app.inbox.model;

import com.google.gson.annotations.SerializedName;

import app.model.currency.ShopItemInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InboxResponse {

    @SerializedName("inbox")
    public List<InboxMessage> inbox;
    @SerializedName("currencies_types")
    public List<ShopItemInfo> currenciesTypes;

    public final List<ShopItemInfo> getCurrenciesTypes() {
        return this.currenciesTypes;
    }

    public final List<InboxMessage> getInbox() {
        return this.inbox;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("InboxResponse(inbox=");
        builder.append(this.inbox);
        builder.append(", currencyTypes=");
        builder.append(this.currenciesTypes);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        List<InboxMessage> messages = this.inbox;
        // A null list counts as 0, so a response with both lists null hashes to 0; otherwise the
        // inbox hash is multiplied by 31 before the second list's hash is added.
        int result = (messages != null ? messages.hashCode() : 0) * 31;
        List<ShopItemInfo> types = this.currenciesTypes;
        return result + (types != null ? types.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InboxResponse) {
                InboxResponse that = (InboxResponse) other;
                // Both lists must match under the null-safe areEqual, so element equality depends
                // on InboxMessage and ShopItemInfo.
                if (Intrinsics.areEqual(this.inbox, that.inbox) && Intrinsics.areEqual(this.currenciesTypes, that.currenciesTypes)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
