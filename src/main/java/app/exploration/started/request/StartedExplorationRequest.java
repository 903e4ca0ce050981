/*
 * Immutable Gson body that carries only the user id, under the JSON key user_id; value equality
 * makes two requests for the same user compare equal.
 */
package app.exploration.started.request;

import com.google.gson.annotations.SerializedName;

public final class StartedExplorationRequest {

    @SerializedName("user_id")
    public final long userId;

    public StartedExplorationRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StartedExplorationRequest) {
                StartedExplorationRequest other = (StartedExplorationRequest) o;
                return userId == other.userId;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // XOR-folds the long into an int: userId -1 has every bit set in both halves, so it hashes
        // to 0, the same as userId 0.
        return (int) (userId ^ (userId >>> 32));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("StartedExplorationRequest(userId=");
        sb.append(userId);
        sb.append(")");
        return sb.toString();
    }
}
