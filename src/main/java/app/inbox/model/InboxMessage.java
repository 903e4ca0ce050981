package app.inbox.model;

import a.d.d.q.c;

import java.util.List;

/**
 * Mutable fields. No equals or hashCode is defined, so two instances are equal only when they are
 * the same object.
 */
public final class InboxMessage {
    @c("id")
    public long id;
    @c("userId")
    public long userId;
    @c("typeOfMessage")
    public int typeOfMessage;
    @c("messageText")
    public String messageText;
    @c("title")
    public String title;
    @c("currencyAttachments")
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
}
