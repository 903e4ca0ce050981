/*
 * Supplies the I/O Scheduler of a SchedulerModule as a Dagger Factory, either per instance through
 * get() or statically through the proxy methods. Every path calls provideIoScheduler on a module
 * and throws a NullPointerException with the given message if that returns null.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class IoSchedulerFactory implements Factory<Scheduler> {
  public final SchedulerModule module;

  public IoSchedulerFactory(SchedulerModule module) {
    this.module = module;
  }

  public static Scheduler proxyProvideIoScheduler(SchedulerModule instance) {
    return Preconditions.checkNotNull(instance.provideIoScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** The proxy under the names the screens call it by. */
  public static Scheduler provideIoScheduler(SchedulerModule instance) {
    return proxyProvideIoScheduler(instance);
  }

  /**
   * A second alias of the proxy that behaves exactly like provideIoScheduler above.
   */
  public static Scheduler provide(SchedulerModule instance) {
    return proxyProvideIoScheduler(instance);
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(module.provideIoScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
