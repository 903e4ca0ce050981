package app.obrivan.presentation;

import h.b.c0.f_2;

/**
 * Swallows errors from the single-craft resource update, so none of them reach the view.
 */
public final class SilentErrorConsumer<T> implements f_2<Throwable> {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    @Override public void accept(Throwable throwable) {
        doNothing();
    }

    public final void doNothing() {
    }
}
