package app.drawer.nav;

import h.b.c0.f_2;

/**
 * Drops exploration fetch errors so the drawer keeps its current timer.
 */
public final class ErrorIgnoringConsumer<T> implements f_2<Throwable> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    public final void noOp() {
    }

    @Override
    public void accept(Throwable throwable) {
        noOp();
    }
}
