/*
 * Request body for fetching expeditions, serialized by Gson as a JSON object with a single user_id
 * field. Being immutable with value equality, it can be compared and used as a key.
 */
package expedition.remote.body;

import com.google.gson.annotations.SerializedName;

public final class GetExpeditionBody {

    @SerializedName("user_id")
    public final long userId;

    public GetExpeditionBody(long userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetExpeditionBody)) {
            return false;
        }
        GetExpeditionBody other = (GetExpeditionBody) o;
        return this.userId == other.userId;
    }

    @Override
    public int hashCode() {
        // Folds the long into an int by XORing its high and low halves. For example, userId 7
        // hashes to 7, and 2^32 hashes to 1.
        return (int) (this.userId ^ this.userId >>> 32);
    }

    @Override
    public String toString() {
        return "GetExpeditionBody(userId=" + this.userId + ")";
    }
}
