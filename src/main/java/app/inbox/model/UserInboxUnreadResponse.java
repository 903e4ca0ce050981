/*
 * Gson-filled unread count read from inbox_unread_count, with two getters that return the same
 * value and equality based on that count.
 */
package app.inbox.model;

import com.google.gson.annotations.SerializedName;

public final class UserInboxUnreadResponse {
    @SerializedName("inbox_unread_count")
    public int inboxUnreadCount;

    public final int getInboxUnreadCount() {
        return this.inboxUnreadCount;
    }

    public final int getUnreadCount() {
        return this.inboxUnreadCount;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("UserInboxUnreadResponse(count=");
        builder.append(this.inboxUnreadCount);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        // The count itself is the hash, so two responses that each hold a count of 3 hash alike.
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
