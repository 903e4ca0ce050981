/*
 * Request body carrying only the user id, serialized as user_id, and sent by both the inbox
 * listing call and the unread-count call.
 */
package app.inbox.body;

import com.google.gson.annotations.SerializedName;

public final class InboxBody {
    @SerializedName("user_id")
    public final long userId;

    public InboxBody(long userId) {
        this.userId = userId;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("InboxBody(userId=");
        builder.append(this.userId);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        long user = this.userId;
        // Uses the same fold as Long.hashCode, xoring the high half with the low half: userId 5
        // hashes to 5, and 4294967296 (2^32) hashes to 1.
        return (int) (user ^ user >>> 32);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InboxBody) {
                InboxBody that = (InboxBody) other;
                if (this.userId == that.userId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
