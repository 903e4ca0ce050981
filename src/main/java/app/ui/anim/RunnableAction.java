/*
 * Adapts a Kotlin zero-argument function to Runnable, invoking it on run and doing nothing when it
 * is null.
 */
package app.ui.anim;

import kotlin.jvm.functions.Function0;

public final class RunnableAction implements Runnable {
  public final Function0 action;

  public RunnableAction(Function0 action) {
    this.action = action;
  }

  @Override public final void run() {
    Function0 action = this.action;
    if (action != null) {
      action.invoke();
    }
  }
}
