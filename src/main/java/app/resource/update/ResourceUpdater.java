package app.resource.update;

import h.b.b;

public interface ResourceUpdater {

    /**
     * Sends the new amount of one resource for one user.
     */
    b update(final long resourceId, final int resourceCurrentAmount, final long userId);
}
