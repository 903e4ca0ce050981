/*
 * Gson-filled response holding the topic names read from the key topics, with equality and hashing
 * over that list.
 */
package app.firebase.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FirebaseTopicsResponse {
    @SerializedName("topics")
    public List<String> topics;

    public final List<String> getTopics() {
        return this.topics;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("FirebaseTopicsResponse(topics=");
        builder.append(this.topics);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        List<String> list = this.topics;
        // A null list hashes to 0; otherwise List.hashCode is used, so lists with the same
        // elements in the same order hash alike.
        return list != null ? list.hashCode() : 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FirebaseTopicsResponse) {
                FirebaseTopicsResponse that = (FirebaseTopicsResponse) other;
                if (Intrinsics.areEqual(this.topics, that.topics)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
