package app.inbox.model;

import a.d.d.q.c;

/**
 * Holds only the unread inbox message count.
 */
public final class UserInboxUnreadResponse {
    @c("inbox_unread_count")
    public int inboxUnreadCount;

    public final int getInboxUnreadCount() {
        return this.inboxUnreadCount;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("UserInboxUnreadResponse(count=");
        builder.append(this.inboxUnreadCount);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        // The count itself is the hash, consistent with equals comparing only the count.
        return this.inboxUnreadCount;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserInboxUnreadResponse) {
                UserInboxUnreadResponse that = (UserInboxUnreadResponse) other;
                if (this.inboxUnreadCount == that.inboxUnreadCount) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
