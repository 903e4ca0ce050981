/*
 * Implements FirebaseApi by forwarding each call, with its arguments unchanged, to restAdapter()
 * from RetrofitServiceBase, whose interface type is given by getApiClass. Results are returned as
 * the adapter produces them, with no base-class error wrapper, unlike the inbox service.
 */
package app.firebase.api;

import app.firebase.body.PushTokenBody;
import app.firebase.response.FirebaseTopicsResponse;
import app.network.api.RetrofitServiceBase;

import com.ixritro.craftandfight.networking.firebase.FirebaseRetrofitApi;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public final class FirebaseApiImpl extends RetrofitServiceBase<FirebaseRetrofitApi> implements FirebaseApi {

    @Inject
    public FirebaseApiImpl(OkHttpClient okHttpClient) {
        // Passes null where the inbox service passes its not-logged-device subject, so the base
        // class gets no such subject for this service.
        super(okHttpClient, null);
    }

    @Override
    public Class<FirebaseRetrofitApi> getApiClass() {
        // Supplies the interface class that matches the generic parameter given to
        // RetrofitServiceBase.
        return FirebaseRetrofitApi.class;
    }

    @Override
    public Single<FirebaseTopicsResponse> getFirebaseTopics(String googleToken,
                                                       String deviceUUID) {
        return restAdapter().getFirebaseTopics(googleToken, deviceUUID);
    }

    @Override
    public Completable updatePushToken(String googleToken,
                                                      String deviceUUID,
                                                      PushTokenBody body) {
        return restAdapter().updatePushToken(googleToken, deviceUUID, body);
    }
}
