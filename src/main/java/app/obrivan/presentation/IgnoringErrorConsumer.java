/*
 * Shared error callback that discards every Throwable, paired with EmptyCompletionAction for the
 * multi-craft resource update.
 */
package app.obrivan.presentation;

import io.reactivex.functions.Consumer;

public final class IgnoringErrorConsumer<T> implements Consumer<Throwable> {
  public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();

  @Override
  public void accept(Throwable throwable) {
    doNothing();
  }

  public final void doNothing() { }
}
