/*
 * Swallows every Throwable, giving the started-exploration fetch an error handler so its failures
 * stop here silently.
 */
package app.drawer.nav;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    public final void noOp() {
    }

    @Override
    public void accept(Throwable throwable) {
        noOp();
    }
}
