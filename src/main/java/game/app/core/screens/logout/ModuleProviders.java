/*
 * Static wrappers that each hand a DI module to the matching ImageLoader.provide overload and
 * return its result unchanged. Java picks the overload from the module's declared type, so each
 * wrapper reaches a different provision.
 */
package game.app.core.screens.logout;

import app.device.response.NotLoggedDeviceResponse;
import app.di.modules.LogOutModule;
import app.logout.ImageLoader;
import app.di.modules.NotLoggedDeviceModule;
import app.di.modules.NotificationActionModule;
import app.di.modules.ResourceUpdateModule;
import app.di.modules.SchedulerModule;
import app.lifecycle.LifeCycleEvent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.subjects.Subject;

import quest.wipe.WipeType;

/**
 * The module provisions the settings screen wires its presenters from.
 */
public final class ModuleProviders {

    public static Observable<Boolean> provide(LogOutModule module) {
        return ImageLoader.provide(module);
    }

    public static Observable<NotLoggedDeviceResponse> provide(NotLoggedDeviceModule module) {
        return ImageLoader.provide(module);
    }

    public static Scheduler provide(SchedulerModule module) {
        return ImageLoader.provide(module);
    }

    public static Observable<WipeType> provide(NotificationActionModule module) {
        return ImageLoader.provide(module);
    }

    /**
     * Same delegation as the others under a distinct name; it returns the life-cycle event
     * subject.
     */
    public static Subject<LifeCycleEvent> provideInstance(ResourceUpdateModule module) {
        return ImageLoader.provide(module);
    }
}
