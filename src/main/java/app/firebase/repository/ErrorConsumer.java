package app.firebase.repository;

import h.b.c0.f_2;

/**
 * Shared instance that receives the push-token failure and drops it, since logError() is empty.
 */
public final class ErrorConsumer<T> implements f_2<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    public void accept(Throwable it) {
        this.logError();
    }

    public final void logError() { /*NOP*/
    }
}
