/*
 * Request body naming the inbox message a user collects, serialized as user_id and
 * inbox_message_id, with value equality over both ids.
 */
package app.inbox.body;

import com.google.gson.annotations.SerializedName;

public final class CollectBody {

    @SerializedName("user_id")
    public final long userId;
    @SerializedName("inbox_message_id")
    public final long inboxMessageId;

    public CollectBody(long userId, long inboxMessageId) {
        this.userId = userId;
        this.inboxMessageId = inboxMessageId;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("CollectBody(userId=");
        builder.append(this.userId);
        builder.append(", messageId=");
        builder.append(this.inboxMessageId);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        long user = this.userId;
        long message = this.inboxMessageId;
        // Folds each long into an int by xoring its high and low halves, then combines them as
        // user*31 + message; for userId 1 and inboxMessageId 2 the hash is 1*31+2 = 33.
        return ((int) (user ^ user >>> 32)) * 31 + (int) (message ^ message >>> 32);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CollectBody) {
                CollectBody that = (CollectBody) other;
                if (this.userId == that.userId && this.inboxMessageId == that.inboxMessageId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
