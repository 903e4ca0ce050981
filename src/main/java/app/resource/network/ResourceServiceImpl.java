/*
 * Retrofit-backed ResourceService: each method forwards its token, device UUID and body to the
 * matching ResourceRetrofitApi call obtained from restAdapter(). It then passes the resulting
 * stream through the base class's handleLoggedDeviceError. The constructor hands the OkHttpClient
 * and the NotLoggedDeviceResponse subject to RetrofitServiceBase.
 */
package app.resource.network;

import app.network.api.RetrofitServiceBase;
import app.device.response.NotLoggedDeviceResponse;
import app.resource.body.ResourcesForUserBody;
import app.resource.body.UpdateResourceBody;
import app.resource.response.ResourcesResponse;

import com.ixritro.craftandfight.networking.resource.ResourceRetrofitApi;

import io.reactivex.Completable;
import io.reactivex.subjects.Subject;
import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public final class ResourceServiceImpl extends RetrofitServiceBase<ResourceRetrofitApi> implements ResourceService {

    @Inject
    public ResourceServiceImpl(
            OkHttpClient okHttpClient,
            Subject<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
        // Both injected objects go to the base class unchanged; ServersServiceImpl passes null in
        // place of the subject.
        super(okHttpClient, notLoggedDeviceSubject);
    }

    @Override
    public Class<ResourceRetrofitApi> getApiClass() {
        // Returns the Retrofit interface class matching the base class's type parameter.
        return ResourceRetrofitApi.class;
    }

    @Override
    public Single<ResourcesResponse> getResourcesForUser(
            String googleToken, String deviceUUID,
            ResourcesForUserBody body) {
        // The raw Retrofit Single is not returned directly but passed through
        // handleLoggedDeviceError, the same treatment updateResource gets below.
        return handleLoggedDeviceError(restAdapter().getResourcesForUser(googleToken, deviceUUID, body));
    }

    @Override
    public Completable updateResource(
            String googleToken, String deviceUUID,
            UpdateResourceBody body) {
        return handleLoggedDeviceError(restAdapter().updateResource(googleToken, deviceUUID, body));
    }
}
