package app.obrivan.presentation;

import h.b.c0.a_2;

/**
 * Shared completion callback for the single-craft resource update. It does nothing.
 */
public final class NoOpAction implements a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override public final void run() {
    }
}
