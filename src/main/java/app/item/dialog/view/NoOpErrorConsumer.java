/*
 * One shared instance serves as the RxJava error callback wherever failures should be dropped.
 * accept casts the value to Throwable and then does nothing with it.
 */
package app.item.dialog.view;

import io.reactivex.functions.Consumer;

// Error handler that ignores the failure.
public final class NoOpErrorConsumer<T> implements Consumer {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<Object>();

    @Override
    public void accept(Object o) {
        // A value that is not a Throwable would throw ClassCastException here.
        Throwable error = (Throwable) o;
        ignore();
    }

    public final void ignore() {}
}
