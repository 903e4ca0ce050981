package app.drawer.resource;

import h.b.c0.f_2;

/**
 * Discards every error it receives; an argument that is not a Throwable fails the cast.
 */
public final class IgnoreErrorConsumer<T> implements f_2 {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        ignoreError();
    }

    public final void ignoreError() {
    }
}
