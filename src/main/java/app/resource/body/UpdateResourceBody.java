/*
 * Immutable request body that ResourceUpdaterImpl builds for ResourceService.updateResource, with
 * Gson writing its three fields under snake_case keys. It has no equals or hashCode, so two bodies
 * compare by identity.
 */
package app.resource.body;

import com.google.gson.annotations.SerializedName;

public final class UpdateResourceBody {

    @SerializedName("resource_id")
    public final long resourceId;

    @SerializedName("resource_current_amount")
    public final int resourceCurrentAmount;

    @SerializedName("user_id")
    public final long userId;

    public UpdateResourceBody(long resourceId, int resourceCurrentAmount, long userId) {
        this.resourceId = resourceId;
        this.resourceCurrentAmount = resourceCurrentAmount;
        this.userId = userId;
    }
}
