/*
 * Hands out the emitting side of a LogOutModule's stream as a Dagger Factory. Because the module
 * returns its final field, every get() yields the same subject, and a null result throws a
 * NullPointerException.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class LogOutSubjectFactory implements Factory<Subject<Boolean>> {
  public final LogOutModule module;

  public LogOutSubjectFactory(LogOutModule module) {
    this.module = module;
  }

  @Override
  public Subject<Boolean> get() {
    return Preconditions.checkNotNull(module.provideLogOutSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
