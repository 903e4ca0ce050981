/*
 * Map step that requires a user in the response and throws otherwise, then stores the user and its
 * offensive, defensive and utility advanced stats in the user data manager before returning the
 * response.
 */
package app.user.presenter;

import app.user.response.UserResponse;

import io.reactivex.functions.Function;

public final class UserSaver<T, R> implements Function<T, R> {

  public final UserSyncManager owner;

  @Override
  public Object apply(Object obj) {
    UserResponse it = (UserResponse) obj;

    if (it.getUser() == null) {
      throw new IllegalStateException("User is empty");
    }
    UserSyncManager.getUserBox(this.owner).setUser(it.getUser());
    UserSyncManager.getUserBox(this.owner).setItems(it.getOffensiveAdvancedStats(), it.getDefensiveAdvancedStats(),
        it.getUtilAdvancedStats());
    return it;
  }

  public UserSaver(UserSyncManager owner) {
    this.owner = owner;
  }
}
