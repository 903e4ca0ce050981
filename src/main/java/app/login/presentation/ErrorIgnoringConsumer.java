package app.login.presentation;

import h.b.c0.f_2;

/**
 * Drops every error passed to it. Nothing is shown, logged or rethrown.
 */
public final class ErrorIgnoringConsumer<T> implements f_2 {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer<>();
    
    @Override
    public final void accept(Object throwable) {
        Throwable t = (Throwable) throwable;
        ignoreError();
    }
    
    public final void ignoreError() {
    }
}
