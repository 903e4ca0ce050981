/*
 * Completable source that, on each subscription, animates the view's layout width from its current
 * width to targetWidth dp in pixels. A per-frame listener writes each int value into the layout
 * params and requests layout, and an end listener completes the emitter. Right after starting, the
 * animator is passed to the optional endAction callback, which the store actions use to keep it in
 * a shared holder.
 */
package app.ui.anim;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Interpolator;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WidthAnimator implements CompletableOnSubscribe {
  public final View view;
  public final int targetWidth;
  public final Long duration;
  public final Interpolator interpolator;
  public final Function1 endAction;

  public WidthAnimator(
    View view,
    int targetWidth,
    Long duration,
    Interpolator interpolator,
    Function1 endAction
  ) {
    this.view = view;
    this.targetWidth = targetWidth;
    this.duration = duration;
    this.interpolator = interpolator;
    this.endAction = endAction;
  }

  @Override public final void subscribe(CompletableEmitter it) {
    // The target width is given in dp and converted to pixels
    ValueAnimator animator = ValueAnimator.ofInt(
        view.getWidth(),
        (int) (targetWidth * Resources.getSystem().getDisplayMetrics().density)
    );
    Long duration = this.duration;
    Interpolator interpolator = this.interpolator;
    // Attached through AnimatorEndAction, which also fires on cancel, so canceling the animator
    // still completes subscribers.
    Function0 endAction = new WidthCompletableAction(it);
    final class WidthUpdater extends Lambda implements Function1 {
      @Override public Object invoke(Object o) {
        // Non-Integer values are ignored, but layout is still requested.
        Integer width = o instanceof Integer ? (Integer) o : null;
        if (width != null) {
          // Example: getWidth() 120 and targetWidth 100 at density 3.0 write widths rising from
          // 120 to 300.
          view.getLayoutParams().width = width;
        }
        view.requestLayout();
        return Unit.INSTANCE;
      }

      WidthUpdater() {
        super(1);
      }
    }
    final Function1 setWidth = new WidthUpdater();
    if (duration != null) {
      animator.setDuration(duration.longValue());
    }
    if (interpolator != null) {
      animator.setInterpolator(interpolator);
    }
    animator.addUpdateListener(new AnimatorUpdateAction(
        duration,
        interpolator,
        setWidth,
        endAction
    ));
    animator.addListener(new AnimatorEndAction(endAction));
    animator.start();
    // This callback receives the started Animator right after start(), not an end notification.
    Function1 animatorCallback = this.endAction;
    if (animatorCallback != null) {
      animatorCallback.invoke(animator);
    }
  }
}
