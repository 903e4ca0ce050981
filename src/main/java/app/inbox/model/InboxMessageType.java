/*
 * Pairs each inbox message kind with a fixed integer code, 0 or 1.
 */
package app.inbox.model;

public enum InboxMessageType {
    NEWSLETTER(0),
    WITH_CURRENCY_ATTACHMENT(1);

    public final int code;

    InboxMessageType(int code) {
        this.code = code;
    }
}
