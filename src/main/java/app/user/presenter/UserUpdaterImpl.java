/*
 * Sends user detail and user name updates to the remote user source with the stored Google token
 * and device id, and returns the response Single without saving anything locally.
 */
package app.user.presenter;

import app.common.PreferenceStore;
import user.data.UserDataSource;
import app.user.request.UserNameUpdateBody;
import app.user.request.UserUpdateBody;
import app.user.response.UserNameUpdateResponse;
import app.user.response.UserUpdateResponse;

import io.reactivex.Single;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Sends user detail updates to the API.
 */
public final class UserUpdaterImpl implements UserUpdater {

  public final UserDataSource userFeed;
  public final PreferenceStore sharedPrefs;

  @Inject
  public UserUpdaterImpl(UserDataSource userFeed, PreferenceStore sharedPrefs) {
    this.userFeed = userFeed;
    this.sharedPrefs = sharedPrefs;
  }

  @Override
  public Single<UserUpdateResponse> updateUser(UserUpdateBody body) {
    // requireNonNull runs when this method is called, so a missing token or device id throws a
    // NullPointerException at once rather than arriving as an error of the Single.
    return userFeed.updateUser(Objects.requireNonNull(sharedPrefs.getGoogleToken()),
        Objects.requireNonNull(sharedPrefs.getDeviceUuid()), body);
  }

  @Override
  public Single<UserNameUpdateResponse> updateUserName(UserNameUpdateBody body) {
    return userFeed.updateUserName(Objects.requireNonNull(sharedPrefs.getGoogleToken()),
        Objects.requireNonNull(sharedPrefs.getDeviceUuid()), body);
  }
}
