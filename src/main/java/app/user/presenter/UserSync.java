package app.user.presenter;

import app.user.request.UserCreateBody;
import app.user.request.UserDeleteBody;
import app.user.request.UserGetBody;

import h.b.b;

/**
 * Synchronizes the user with the API (create/delete/get user)
 */
public interface UserSync {

  /**
   * Register new user in API
   * @param body model
   * @return completable
   */
  b createUser(UserCreateBody body);

  /**
   * Delete user from API
   * @param body model
   * @return completable
   */
  b deleteUser(UserDeleteBody body);

  /**
   * Get user from API
   * @param body model
   * @return completable
   */
  b getUser(UserGetBody body);
}
