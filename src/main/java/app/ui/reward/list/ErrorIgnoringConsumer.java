/*
 * Shared RxJava error consumer that takes any Throwable and discards it; its single INSTANCE is
 * created in the static initializer.
 */
package app.ui.reward.list;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {
  public void accept(Throwable throwable) {
    onError();
  }

  // Errors are deliberately ignored.
  public final void onError() {
  }

  public static final ErrorIgnoringConsumer INSTANCE;

  static {
    ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();
    INSTANCE = instance;
  }
}
