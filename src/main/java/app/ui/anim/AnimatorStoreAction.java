/*
 * One-argument callback that puts the Animator it receives into the mapper's animatorHolder,
 * replacing any earlier one, so AnimatorCancelAction can later read it.
 */
package app.ui.anim;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AnimatorStoreAction extends Lambda implements Function1 {
  public final WidthAnimatorMapper store;

  public AnimatorStoreAction(WidthAnimatorMapper store) {
    super(1);
    this.store = store;
  }

  @Override public Object invoke(Object o) {
    Animator it = (Animator) o;
    store.animatorHolder.element = it;
    return Unit.INSTANCE;
  }
}
