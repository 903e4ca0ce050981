/*
 * Gson-filled inbox message with ids, an integer message type, a title, text and currency
 * attachments. It defines no equals or hashCode, so when InboxResponse compares its message lists,
 * these objects are compared by identity.
 */
package app.inbox.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class InboxMessage {
    @SerializedName("id")
    public long id;
    @SerializedName("userId")
    public long userId;
    @SerializedName("typeOfMessage")
    public int typeOfMessage;
    @SerializedName("messageText")
    public String messageText;
    @SerializedName("title")
    public String title;
    @SerializedName("currencyAttachments")
    public List<InboxCurrencyAttachment> currencyAttachments;

    public final List<InboxCurrencyAttachment> getCurrencyAttachments() {
        return this.currencyAttachments;
    }

    public final long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    public final int getTypeOfMessage() {
        return this.typeOfMessage;
    }

    /**
     * Returns the same field as getTypeOfMessage.
     */
    public final int getType() {
        return this.typeOfMessage;
    }
}
