/*
 * Stateless no-op Action, shared through INSTANCE, for subscribing to a Completable whose
 * completion needs no handling.
 */
package app.firebase.repository;

import io.reactivex.functions.Action;

public final class EmptyCompletableAction implements Action {
    public static final EmptyCompletableAction INSTANCE = new EmptyCompletableAction();

    public final void run() {
    }
}
