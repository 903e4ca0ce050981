/*
 * Shared completion callback that does nothing, for calls whose result is unused.
 */
package app.drawer.resource;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {

    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
