/*
 * Contract for pushing a resource's new amount to the backend; updateResource is a default alias
 * that forwards its arguments unchanged to update, so implementations supply only update.
 */
package app.resource.update;

import io.reactivex.Completable;

public interface ResourceUpdater {

    Completable update(final long resourceId, final int resourceCurrentAmount, final long userId);

    default Completable updateResource(long resourceId, int resourceCurrentAmount, long userId) {
        return update(resourceId, resourceCurrentAmount, userId);
    }
}
