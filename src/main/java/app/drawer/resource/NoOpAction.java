package app.drawer.resource;

import h.b.c0.a_2;

/**
 * Shared completion callback that does nothing, so a successful update needs no handling.
 */
public final class NoOpAction implements a_2 {

    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
