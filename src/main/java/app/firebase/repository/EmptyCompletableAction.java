package app.firebase.repository;

import h.b.c0.a_2;

/**
 * Stateless shared instance whose run() does nothing. It is the success callback for push-token
 * registration.
 */
public final class EmptyCompletableAction implements a_2 {
    public static final EmptyCompletableAction INSTANCE = new EmptyCompletableAction();

    public final void run() {
    }
}
