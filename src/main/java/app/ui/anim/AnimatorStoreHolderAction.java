/*
 * Same as AnimatorStoreAction, but reaches the holder through the action's animatorSource, so the
 * follow-up resize's Animator lands in the same animatorHolder as the first.
 */
package app.ui.anim;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AnimatorStoreHolderAction extends Lambda implements Function1 {
  public final WidthAnimatorAction store;

  @Override public Object invoke(Object o) {
    Animator it = (Animator) o;
    store.animatorSource.animatorHolder.element = it;
    return Unit.INSTANCE;
  }

  public AnimatorStoreHolderAction(WidthAnimatorAction store) {
    super(1);
    this.store = store;
  }
}
