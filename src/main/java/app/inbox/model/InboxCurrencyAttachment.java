/*
 * Gson-filled attachment on an inbox message, holding an id, an amount and an integer item type,
 * with value equality over all three fields.
 */
package app.inbox.model;

import com.google.gson.annotations.SerializedName;

public final class InboxCurrencyAttachment {
    @SerializedName("id")
    public long id;
    @SerializedName("amount")
    public int amount;
    @SerializedName("typeOfItem")
    public int typeOfItem;

    /**
     * Only amount and typeOfItem have getters; id is read through its public field.
     */
    public final int getAmount() {
        return this.amount;
    }

    public final int getTypeOfItem() {
        return this.typeOfItem;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("InboxCurrencyAttachment(id=");
        builder.append(this.id);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", typeOfItem=");
        builder.append(this.typeOfItem);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        long itemId = this.id;
        // Starts from the folded id and multiplies by 31 before adding each later field; id 1,
        // amount 10 and typeOfItem 2 give (1*31+10)*31+2 = 1273.
        return ((int) (itemId ^ itemId >>> 32) * 31 + this.amount) * 31 + this.typeOfItem;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InboxCurrencyAttachment) {
                InboxCurrencyAttachment that = (InboxCurrencyAttachment) other;
                if (this.id == that.id && this.amount == that.amount && this.typeOfItem == that.typeOfItem) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
