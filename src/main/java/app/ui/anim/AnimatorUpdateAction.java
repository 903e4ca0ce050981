/*
 * Update listener that, on every animation frame, reads the ValueAnimator's current animated value
 * and passes it unchanged to updateListener, discarding its return value. WidthAnimator uses it to
 * drive the view's width.
 */
package app.ui.anim;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnimatorUpdateAction implements ValueAnimator.AnimatorUpdateListener {
  public final Function1 updateListener;

  public AnimatorUpdateAction(
    Long duration,
    Interpolator interpolator,
    Function1 updateListener,
    Function0 endAction
  ) {
    this.updateListener = updateListener;
  }

  @Override public final void onAnimationUpdate(ValueAnimator it) {
    Function1 updateListener = this.updateListener;
    Object animatedValue = it.getAnimatedValue();
    updateListener.invoke(animatedValue);
  }
}
