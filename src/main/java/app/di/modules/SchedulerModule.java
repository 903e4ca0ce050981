/*
 * Supplies RxJava's three standard Schedulers: the shared I/O pool for blocking work, the
 * CPU-sized computation pool, and the Android main thread for touching views.
 */
package app.di.modules;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Module
public final class SchedulerModule {

  @Provides public final Scheduler provideIoScheduler() { return Schedulers.io(); }

  @Provides public final Scheduler provideComputationScheduler() { return Schedulers.computation(); }

  @Provides public final Scheduler provideMainThreadScheduler() { return AndroidSchedulers.mainThread(); }
}
