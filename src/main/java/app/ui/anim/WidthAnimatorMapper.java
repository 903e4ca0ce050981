/*
 * RxJava Function that takes an incoming Integer and passes three things to ImageLoader.andThenIf:
 * the resizeWidth result for targetWidth, the animateWidth flag, and a WidthAnimatorAction holding
 * that Integer for a later resize. Both resize calls store their Animator into the same
 * animatorHolder, so the holder refers to the one stored most recently.
 */
package app.ui.anim;

import android.view.View;
import android.view.animation.Interpolator;

import app.logout.ImageLoader;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Ref;

public final class WidthAnimatorMapper<T, R> implements Function {
  public final View view;
  public final int targetWidth;
  public final Long duration;
  public final Interpolator interpolator;
  public final Ref.ObjectRef animatorHolder;
  public final boolean animateWidth;

  public WidthAnimatorMapper(
    View view,
    int targetWidth,
    Long duration,
    Interpolator interpolator,
    Ref.ObjectRef animatorHolder,
    boolean animateWidth
  ) {
    this.view = view;
    this.targetWidth = targetWidth;
    this.duration = duration;
    this.interpolator = interpolator;
    this.animatorHolder = animatorHolder;
    this.animateWidth = animateWidth;
  }

  @Override
  public Object apply(Object o) {
    Integer defaultWidth = (Integer) o;
    return ImageLoader.andThenIf(
      ImageLoader.resizeWidth(
        view,
        targetWidth,
        duration,
        interpolator,
        new AnimatorStoreAction(this)
      ),
      animateWidth,
      new WidthAnimatorAction(
        this,
        defaultWidth
      )
    );
  }
}
