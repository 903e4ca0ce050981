package app.obrivan.presentation;

import h.b.c0.f_2;

/**
 * Drops errors from the multi-craft resource update without telling the view.
 */
public final class IgnoringErrorConsumer<T> implements f_2<Throwable> {
  public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();

  @Override
  public void accept(Throwable throwable) {
    doNothing();
  }

  public final void doNothing() { }
}
