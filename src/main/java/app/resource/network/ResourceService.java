/*
 * Reactive contract for the resource endpoints: a one-shot fetch of a user's resources and images,
 * and an update that signals only completion or error. Both calls take the Google token and device
 * UUID as separate arguments.
 */
package app.resource.network;

import app.resource.body.ResourcesForUserBody;
import app.resource.body.UpdateResourceBody;
import app.resource.response.ResourcesResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ResourceService {

    Single<ResourcesResponse> getResourcesForUser(
            String googleToken, String deviceUUID,
            ResourcesForUserBody body);

    Completable updateResource(
            String googleToken, String deviceUUID, UpdateResourceBody body);
}
