/*
 * Sends a resource update by reading the stored Google token and device UUID from PreferenceStore.
 * It hands them, with a freshly built UpdateResourceBody, to ResourceService.updateResource. The
 * credentials are read when update is called, not when the returned Completable is subscribed.
 */
package app.resource.update;

import app.common.PreferenceStore;
import app.resource.body.UpdateResourceBody;
import app.resource.network.ResourceService;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class ResourceUpdaterImpl implements ResourceUpdater {

    public final ResourceService feed;

    public final PreferenceStore sharedPrefs;

    @Inject
    public ResourceUpdaterImpl(ResourceService feed, PreferenceStore sharedPrefs) {
        this.feed = feed;
        this.sharedPrefs = sharedPrefs;
    }

    @Override
    public Completable update(final long resourceId, final int resourceCurrentAmount, final long userId) {
        ResourceService resourceService = feed;
        String googleToken = sharedPrefs.getGoogleToken();
        // A missing token fails at once with a NullPointerException thrown by Kotlin's Intrinsics,
        // before any request is built; throw null only tells Java the branch ends.
        if (googleToken == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String deviceUuid = sharedPrefs.getDeviceUuid();
        // The device UUID follows the same rule: when it is absent, the exception is thrown here
        // instead of being emitted as an error through the Completable.
        if (deviceUuid == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return resourceService.updateResource(googleToken, deviceUuid,
                new UpdateResourceBody(resourceId, resourceCurrentAmount, userId));
    }
}
