/*
 * RxJava Action that cancels the Animator currently in the shared holder, and does nothing while
 * the holder is still null.
 */
package app.ui.anim;

import android.animation.Animator;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Ref;

public final class AnimatorCancelAction implements Action {
  public final Ref.ObjectRef animatorHolder;

  public AnimatorCancelAction(Ref.ObjectRef animatorHolder) {
    this.animatorHolder = animatorHolder;
  }

  @Override public final void run() {
    Animator animator = (Animator) animatorHolder.element;
    if (animator != null) {
      animator.cancel();
    }
  }
}
