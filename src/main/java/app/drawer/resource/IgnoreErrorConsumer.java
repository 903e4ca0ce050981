/*
 * Supplies a shared RxJava error callback whose accept does nothing, so a failed call neither
 * propagates nor crashes.
 */
package app.drawer.resource;

import io.reactivex.functions.Consumer;

/**
 * Discards every error it receives.
 */
public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Throwable error) {
        ignoreError();
    }

    public final void ignoreError() {
    }
}
