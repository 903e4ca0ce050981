/*
 * Request body carrying one user id, written by Gson under the key user_id, with value equality on
 * that id; ResourceService.getResourcesForUser sends it.
 */
package app.resource.body;

import com.google.gson.annotations.SerializedName;

public final class ResourcesForUserBody {

    @SerializedName("user_id")
    public final long userId;

    public ResourcesForUserBody(long userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ResourcesForUserBody) {
                ResourcesForUserBody that = (ResourcesForUserBody) other;
                if (userId == that.userId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long userId = this.userId;
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves (>>> binds before ^),
        // the same result as Long.hashCode; for example 0x100000002 becomes 0x100000002 ^ 0x1 =
        // 0x100000003, which casts to 3.
        return (int) (userId ^ userId >>> 32);
    }

    @Override
    public String toString() {
        return "ResourcesForUserBody(userId=" + userId + ")";
    }
}
