/*
 * Shared error callback that discards every Throwable; ResourceSpendConsumer uses it for the
 * single-craft resource update.
 */
package app.obrivan.presentation;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer<T> implements Consumer<Throwable> {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    @Override public void accept(Throwable throwable) {
        doNothing();
    }

    public final void doNothing() {
    }
}
