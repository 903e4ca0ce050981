/*
 * Hands out the stat-points Subject of a UserStatModule as a Dagger Factory. Every get() returns
 * the module's same final field and throws a NullPointerException if it is null.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class UserStatPointsUpdateFactory implements Factory<Subject<Boolean>> {
  public final UserStatModule module;

  public UserStatPointsUpdateFactory(UserStatModule module) {
    this.module = module;
  }

  @Override
  public Subject<Boolean> get() {
    return Preconditions.checkNotNull(module.provideUserStatPointsSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
