package app.user.presenter;

import app.user.request.UserNameUpdateBody;
import app.user.request.UserUpdateBody;
import app.user.response.UserNameUpdateResponse;
import app.user.response.UserUpdateResponse;

import io.reactivex.Single;

/**
 * Sends user detail updates to the API.
 */
public interface UserUpdater {

  /**
   * Update user details
   * @param body Request fields
   * @return single
   */
  Single<UserUpdateResponse> updateUser(UserUpdateBody body);

  /**
   * Update user name
   * @param body Request fields
   * @return single
   */
  Single<UserNameUpdateResponse> updateUserName(UserNameUpdateBody body);
}
