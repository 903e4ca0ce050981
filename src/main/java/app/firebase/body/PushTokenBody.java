/*
 * Request body holding one push token, which Gson serializes under the key push_token, with value
 * equality on that token.
 */
package app.firebase.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PushTokenBody {

    @SerializedName("push_token")
    public final String pushToken;

    public PushTokenBody(String pushToken) {
        this.pushToken = pushToken;
    }


    public String toString() {
        return "PushTokenBody(pushToken=" + this.pushToken + ")";
    }

    public int hashCode() {
        String token = this.pushToken;
        // A null token hashes to 0, which agrees with equals, since Intrinsics.areEqual treats two
        // null tokens as equal.
        return token != null ? token.hashCode() : 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PushTokenBody) {
                PushTokenBody that = (PushTokenBody) other;
                if (Intrinsics.areEqual(this.pushToken, that.pushToken)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
