package app.obrivan.presentation;

import h.b.c0.a_2;

/**
 * Completion callback for the multi-craft resource update. It does nothing.
 */
public final class EmptyCompletionAction implements a_2 {
  public static final EmptyCompletionAction INSTANCE = new EmptyCompletionAction();

  @Override
  public final void run() {
    // no-op
  }
}
