/*
 * Hands out the user-update Subject of a UserStatModule as a Dagger Factory. The result is the
 * same final field on every get(), and a null result throws.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class UserUpdateFactory implements Factory<Subject<Boolean>> {
  public final UserStatModule module;

  public UserUpdateFactory(UserStatModule module) {
    this.module = module;
  }

  @Override
  public Subject<Boolean> get() {
    return Preconditions.checkNotNull(module.provideUserSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
