/*
 * Static Java entry points that pass each drawer DI module to ImageLoader.provide, which picks the
 * module's provision method from the argument's type. Each return type must match the provide
 * overload it calls. No state is kept, so every call asks the module again.
 */
package app.game.core.drawer.logout;

import app.di.modules.LogOutModule;
import app.logout.ImageLoader;
import app.di.modules.NotLoggedDeviceModule;
import app.di.modules.NotificationActionModule;
import app.di.modules.ResourceUpdateModule;
import app.di.modules.SchedulerModule;
import quest.wipe.WipeType;
import app.lifecycle.LifeCycleEvent;
import app.device.response.NotLoggedDeviceResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.subjects.Subject;

/**
 * The module provisions the drawer screens wire their presenters from.
 */
public final class ModuleProviders {

    public static Observable<Boolean> provideLogOut(LogOutModule module) {
        return ImageLoader.provide(module);
    }

    /**
     * Returns NotLoggedDeviceModule's event stream as ImageLoader.provide gives it.
     */
    public static Observable<NotLoggedDeviceResponse> provideSubject(NotLoggedDeviceModule module) {
        return ImageLoader.provide(module);
    }

    public static Scheduler provideMainScheduler(SchedulerModule module) {
        return ImageLoader.provide(module);
    }

    /**
     * Returns the LifeCycleEvent subject, not the Resource subject that
     * ImageLoader.proxyProvideResourceSubject returns.
     */
    public static Subject<LifeCycleEvent> provideResources(ResourceUpdateModule module) {
        return ImageLoader.provide(module);
    }

    /**
     * Emits the WipeType values from NotificationActionModule's notification actions.
     */
    public static Observable<WipeType> provideDrawerItems(NotificationActionModule module) {
        return ImageLoader.provide(module);
    }
}
