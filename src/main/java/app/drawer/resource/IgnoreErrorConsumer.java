package app.drawer.resource;

import io.reactivex.functions.Consumer;

/**
 * Discards every error it receives; an argument that is not a Throwable fails the cast.
 */
public final class IgnoreErrorConsumer<T> implements Consumer {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        ignoreError();
    }

    public final void ignoreError() {
    }
}
