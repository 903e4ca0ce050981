package app.resource.network;

import app.network.api.RetrofitServiceBase;
import app.device.response.NotLoggedDeviceResponse;
import app.resource.body.ResourcesForUserBody;
import app.resource.body.UpdateResourceBody;
import app.resource.response.ResourcesResponse;

import com.ixritro.craftandfight.networking.resource.ResourceRetrofitApi;

import h.b.b;
import h.b.j0.d;
import h.b.w;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * Resource calls go through handleLoggedDeviceError from the base class. The servers service
 * returns its API call without this wrapper.
 */
public final class ResourceServiceImpl extends RetrofitServiceBase<ResourceRetrofitApi> implements ResourceService {

    @Inject
    public ResourceServiceImpl(
            OkHttpClient okHttpClient,
            d<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
        // Hands the not-logged-device subject to the base class. ServersServiceImpl passes null
        // here instead.
        super(okHttpClient, notLoggedDeviceSubject);
    }

    @Override
    public Class<ResourceRetrofitApi> getApiClass() {
        return ResourceRetrofitApi.class;
    }

    @Override
    public w<ResourcesResponse> getResourcesForUser(
            String googleToken, String deviceUUID,
            ResourcesForUserBody body) {
        // Token and UUID go to the API exactly as given. Callers must supply non-null values.
        return handleLoggedDeviceError(restAdapter().getResourcesForUser(googleToken, deviceUUID, body));
    }

    @Override
    public b updateResource(
            String googleToken, String deviceUUID,
            UpdateResourceBody body) {
        return handleLoggedDeviceError(restAdapter().updateResource(googleToken, deviceUUID, body));
    }
}
