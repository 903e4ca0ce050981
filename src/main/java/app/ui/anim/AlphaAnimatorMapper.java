/*
 * RxJava Function that takes an incoming Float and builds a deferred Completable running a
 * ViewAlphaAnimator that animates only alpha to targetAlpha, using the configured duration,
 * interpolator and start delay. That Completable, the animateAlpha flag and an AlphaAnimatorAction
 * carrying the incoming Float are passed to ImageLoader.andThenIf, whose result is returned.
 */
package app.ui.anim;

import android.animation.TimeInterpolator;
import android.view.View;

import app.logout.ImageLoader;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class AlphaAnimatorMapper<T, R> implements Function {
  public final View view;
  public final float targetAlpha;
  public final Long duration;
  public final TimeInterpolator interpolator;
  public final Long startDelay;
  public final boolean animateAlpha;

  public AlphaAnimatorMapper(
    View view,
    float targetAlpha,
    Long duration,
    TimeInterpolator interpolator,
    Long startDelay,
    boolean animateAlpha
  ) {
    this.view = view;
    this.targetAlpha = targetAlpha;
    this.duration = duration;
    this.interpolator = interpolator;
    this.startDelay = startDelay;
    this.animateAlpha = animateAlpha;
  }

  @Override
  public Object apply(Object o) {
    // A non-Float upstream value makes this cast throw ClassCastException.
    Float defaultAlpha = (Float) o;
    return ImageLoader.andThenIf(
      Completable.create(new ViewAlphaAnimator(
        view,
        targetAlpha,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        duration,
        interpolator,
        startDelay
      )),
      animateAlpha,
      new AlphaAnimatorAction(
        this,
        defaultAlpha
      )
    );
  }
}
