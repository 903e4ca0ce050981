/*
 * Error consumer that discards every Throwable it receives. It is shared as a singleton and passed
 * by LoginPresenterImpl so that failures of the topic fetch are ignored.
 */
package app.login.presentation;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer<>();
    
    @Override
    public final void accept(Throwable error) {
        ignoreError();
    }
    
    public final void ignoreError() {
    }
}
