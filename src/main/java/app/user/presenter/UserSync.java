package app.user.presenter;

import app.user.request.UserCreateBody;
import app.user.request.UserDeleteBody;
import app.user.request.UserGetBody;

import io.reactivex.Completable;

/**
 * Synchronizes the user with the API (create/delete/get user)
 */
public interface UserSync {

  /**
   * Register new user in API
   * @param body model
   * @return completable
   */
  Completable createUser(UserCreateBody body);

  /**
   * Delete user from API
   * @param body model
   * @return completable
   */
  Completable deleteUser(UserDeleteBody body);

  /**
   * Get user from API
   * @param body model
   * @return completable
   */
  Completable getUser(UserGetBody body);
}
