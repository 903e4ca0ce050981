package app.resource.network;

import app.resource.body.ResourcesForUserBody;
import app.resource.body.UpdateResourceBody;
import app.resource.response.ResourcesResponse;

import h.b.b;
import h.b.w;

/**
 * Every resource call needs both the Google token and the device UUID, unlike the servers call.
 */
public interface ResourceService {

    w<ResourcesResponse> getResourcesForUser(
            String googleToken, String deviceUUID,
            ResourcesForUserBody body);

    b updateResource(
            String googleToken, String deviceUUID, UpdateResourceBody body);
}
