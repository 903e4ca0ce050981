/*
 * Immutable request body for starting an expedition, serialized by Gson as JSON with
 * expedition_type and user_id. Equality and hashing cover both fields.
 */
package expedition.remote.body;

import com.google.gson.annotations.SerializedName;

public final class StartExpeditionBody {

    @SerializedName("expedition_type")
    public final int expeditionType;

    @SerializedName("user_id")
    public final long userId;

    public StartExpeditionBody(int expeditionType, long userId) {
        this.expeditionType = expeditionType;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartExpeditionBody)) {
            return false;
        }
        StartExpeditionBody other = (StartExpeditionBody) o;
        // Both the expedition type and the user must match.
        return this.expeditionType == other.expeditionType && this.userId == other.userId;
    }

    @Override
    public int hashCode() {
        // For example, type 2 and userId 7 give 2 * 31 + 7 = 69.
        return this.expeditionType * 31 + (int) (this.userId ^ this.userId >>> 32);
    }

    @Override
    public String toString() {
        return "StartExpeditionBody(type=" + this.expeditionType + ", userId=" + this.userId + ")";
    }
}
