/*
 * Hands out the Boolean new-resource Subject of a ResourceUpdateModule as a Dagger Factory. Every
 * get() returns the module's one final field and throws a NullPointerException if that is null.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class NewResourceUpdateFactory implements Factory<Subject<Boolean>> {
  public final ResourceUpdateModule module;

  public NewResourceUpdateFactory(ResourceUpdateModule module) {
    this.module = module;
  }

  @Override
  public Subject<Boolean> get() {
    return Preconditions.checkNotNull(module.provideNewResourceUpdatesSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
