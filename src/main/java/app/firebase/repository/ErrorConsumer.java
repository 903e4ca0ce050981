/*
 * Shared Consumer passed as the subscribe error callback, so a failed stream hands its Throwable
 * here; accept forwards to logError.
 */
package app.firebase.repository;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    public void accept(Throwable it) {
        this.logError();
    }

    public final void logError() { /*NOP*/
    }
}
