/*
 * Animator listener that runs the given zero-argument action after the superclass callback each
 * time an animation ends, including after a cancel.
 */
package app.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

public final class AnimatorEndAction extends AnimatorListenerAdapter {
  public final Function0 endAction;

  public AnimatorEndAction(Function0 endAction) {
    this.endAction = endAction;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    endAction.invoke();
  }
}
