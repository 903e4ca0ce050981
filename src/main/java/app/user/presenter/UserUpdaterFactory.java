/*
 * Dagger factory that builds a new UserUpdaterImpl on each get call, taking the data source and
 * preference store from their providers at that moment rather than at construction.
 */
package app.user.presenter;

import app.common.PreferenceStore;
import user.data.UserDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdaterFactory implements Factory {

  public final Provider<UserDataSource> userFeedProvider;
  public final Provider<PreferenceStore> sharedPrefsProvider;

  public UserUpdaterFactory(Provider<UserDataSource> userFeedProvider,
      Provider<PreferenceStore> sharedPrefsProvider) {
    this.userFeedProvider = userFeedProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public Object get() {
    return new UserUpdaterImpl(userFeedProvider.get(), sharedPrefsProvider.get());
  }
}
