/*
 * Gives Dagger, and callers outside it, the emitting Subject of a NotLoggedDeviceModule. get()
 * reads the module held since construction, while the static proxy takes any module instance. Both
 * throw a NullPointerException with the message if the module returns null. Because the module
 * returns its final field, repeated calls on one module yield the same subject.
 */
package app.di.modules;

import app.device.response.NotLoggedDeviceResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class NotLoggedDeviceSubjectFactory implements Factory<Subject<NotLoggedDeviceResponse>> {
  public final NotLoggedDeviceModule module;

  public NotLoggedDeviceSubjectFactory(NotLoggedDeviceModule module) {
    this.module = module;
  }

  public static Subject<NotLoggedDeviceResponse> proxyProvideNotLoggedDeviceSubject(
      NotLoggedDeviceModule instance) {
    return Preconditions.checkNotNull(instance.provideNotLoggedDeviceSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** The proxy under the name the screens call it by. */
  public static Subject<NotLoggedDeviceResponse> provideNotLoggedDeviceSubject(NotLoggedDeviceModule instance) {
    return proxyProvideNotLoggedDeviceSubject(instance);
  }

  @Override
  public Subject<NotLoggedDeviceResponse> get() {
    return Preconditions.checkNotNull(module.provideNotLoggedDeviceSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
