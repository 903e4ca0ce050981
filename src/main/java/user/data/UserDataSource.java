/*
 * Declares the user account operations as RxJava results: createUser, getUser, updateUser and
 * updateUserName each emit one response object, while deleteUser only signals completion or an
 * error.
 */
package user.data;

import app.user.request.UserCreateBody;
import app.user.request.UserDeleteBody;
import app.user.request.UserGetBody;
import app.user.request.UserNameUpdateBody;
import app.user.request.UserUpdateBody;
import app.user.response.UserNameUpdateResponse;
import app.user.response.UserResponse;
import app.user.response.UserUpdateResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * User account calls; each takes the Google token and the device UUID, then the body.
 */
public interface UserDataSource {

    /**
     * createUser and getUser share the UserResponse type, so one handler can take the result of
     * either call.
     */
    Single<UserResponse> createUser(String googleToken, String deviceUUID, UserCreateBody body);

    Single<UserResponse> getUser(String googleToken, String deviceUUID, UserGetBody body);

    Completable deleteUser(String googleToken, String deviceUUID, UserDeleteBody body);

    Single<UserUpdateResponse> updateUser(String googleToken, String deviceUUID, UserUpdateBody body);

    Single<UserNameUpdateResponse> updateUserName(String googleToken, String deviceUUID, UserNameUpdateBody body);
}
