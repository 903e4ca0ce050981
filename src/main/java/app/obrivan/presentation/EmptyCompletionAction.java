/*
 * Shared completion callback that does nothing, used where only subscribing matters, not
 * completion.
 */
package app.obrivan.presentation;

import io.reactivex.functions.Action;

public final class EmptyCompletionAction implements Action {
  public static final EmptyCompletionAction INSTANCE = new EmptyCompletionAction();

  @Override
  public final void run() {
    // no-op
  }
}
