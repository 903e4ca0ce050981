/*
 * Completion action that does nothing, shared as a single instance.
 */
package app.obrivan.presentation;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override public final void run() {
    }
}
