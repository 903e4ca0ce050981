/*
 * Forwards user account calls unchanged to the Retrofit user interface from RetrofitServiceBase
 * and wraps each result in handleLoggedDeviceError. The OkHttp client and the not-logged-device
 * subject go straight to the base class. Unlike the PvP service, no arguments are checked for null
 * here.
 */
package user.data;

import app.device.response.NotLoggedDeviceResponse;
import app.network.api.RetrofitServiceBase;
import app.user.request.UserCreateBody;
import app.user.request.UserDeleteBody;
import app.user.request.UserGetBody;
import app.user.request.UserNameUpdateBody;
import app.user.request.UserUpdateBody;
import app.user.response.UserNameUpdateResponse;
import app.user.response.UserResponse;
import app.user.response.UserUpdateResponse;

import com.ixritro.craftandfight.networking.user.UserRetrofitApi;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public final class UserRemoteDataSource extends RetrofitServiceBase<UserRetrofitApi> implements UserDataSource {

    @Inject
    public UserRemoteDataSource(OkHttpClient okHttpClient,
                                Subject<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
        super(okHttpClient, notLoggedDeviceSubject);
    }

    @Override
    public Class<UserRetrofitApi> getApiClass() {
        // Names the Retrofit interface that this source's restAdapter() is typed to.
        return UserRetrofitApi.class;
    }

    @Override
    public Single<UserResponse> createUser(String googleToken, String deviceUUID, UserCreateBody body) {
        return handleLoggedDeviceError(restAdapter().createUser(googleToken, deviceUUID, body));
    }

    @Override
    public Single<UserResponse> getUser(String googleToken, String deviceUUID, UserGetBody body) {
        return handleLoggedDeviceError(restAdapter().getUser(googleToken, deviceUUID, body));
    }

    @Override
    public Completable deleteUser(String googleToken, String deviceUUID, UserDeleteBody body) {
        // handleLoggedDeviceError wraps this Completable as well as the Singles, so delete gets
        // the same handling although it returns no body.
        return handleLoggedDeviceError(restAdapter().deleteUser(googleToken, deviceUUID, body));
    }

    @Override
    public Single<UserUpdateResponse> updateUser(String googleToken, String deviceUUID, UserUpdateBody body) {
        return handleLoggedDeviceError(restAdapter().updateUser(googleToken, deviceUUID, body));
    }

    @Override
    public Single<UserNameUpdateResponse> updateUserName(String googleToken, String deviceUUID, UserNameUpdateBody body) {
        return handleLoggedDeviceError(restAdapter().updateUserName(googleToken, deviceUUID, body));
    }
}
