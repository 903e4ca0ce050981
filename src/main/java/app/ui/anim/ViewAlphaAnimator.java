/*
 * Completable source that, on each subscription, configures the view's ViewPropertyAnimator from
 * whichever nullable fields are set, starts it, and completes the emitter when the animation ends.
 * A null field is skipped, so that property is not animated and that timing setting keeps whatever
 * the view's animator already had. Translations are scaled by the system display density, while x,
 * y and z are passed on as pixels. AlphaAnimatorMapper sets only alpha and the three timing
 * values.
 */
package app.ui.anim;

import android.animation.TimeInterpolator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewPropertyAnimator;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class ViewAlphaAnimator implements CompletableOnSubscribe {
  public final View view;
  public final Float alpha;
  public final Float translationX;
  public final Float translationY;
  public final Float scaleX;
  public final Float scaleY;
  public final Float rotation;
  public final Float rotationX;
  public final Float rotationY;
  public final Float x;
  public final Float y;
  public final Float z;
  public final Long duration;
  public final TimeInterpolator interpolator;
  public final Long startDelay;

  public ViewAlphaAnimator(
    View view,
    Float alpha,
    Float translationX,
    Float translationY,
    Float scaleX,
    Float scaleY,
    Float rotation,
    Float rotationX,
    Float rotationY,
    Float x,
    Float y,
    Float z,
    Long duration,
    TimeInterpolator interpolator,
    Long startDelay
  ) {
    this.view = view;
    this.alpha = alpha;
    this.translationX = translationX;
    this.translationY = translationY;
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    this.rotation = rotation;
    this.rotationX = rotationX;
    this.rotationY = rotationY;
    this.x = x;
    this.y = y;
    this.z = z;
    this.duration = duration;
    this.interpolator = interpolator;
    this.startDelay = startDelay;
  }

  @Override public final void subscribe(CompletableEmitter it) {
    // view.animate() returns the view's single shared animator, so a new target replaces any
    // running animation of that property on the view.
    ViewPropertyAnimator animator = view.animate();
    Number alpha = this.alpha;
    if (alpha != null) {
      // Alpha is an absolute target: 0.5 fades from whatever the current opacity is to half.
      animator.alpha(alpha.floatValue());
    }
    // Translations are given in dp and converted to pixels
    Number translationX = this.translationX;
    if (translationX != null) {
      float tx = translationX.floatValue();
      // Resources.getSystem() gives the device's default display metrics rather than those of the
      // view's own context.
      Resources res = Resources.getSystem();
      // Example: 8 dp at density 2.0 animates translationX to 16 px.
      animator.translationX(tx * res.getDisplayMetrics().density);
    }
    Number translationY = this.translationY;
    if (translationY != null) {
      float ty = translationY.floatValue();
      Resources res = Resources.getSystem();
      animator.translationY(ty * res.getDisplayMetrics().density);
    }
    Number scaleX = this.scaleX;
    if (scaleX != null) {
      animator.scaleX(scaleX.floatValue());
    }
    Number scaleY = this.scaleY;
    if (scaleY != null) {
      animator.scaleY(scaleY.floatValue());
    }
    Number rotation = this.rotation;
    if (rotation != null) {
      animator.rotation(rotation.floatValue());
    }
    Number rotationX = this.rotationX;
    if (rotationX != null) {
      animator.rotationX(rotationX.floatValue());
    }
    Number rotationY = this.rotationY;
    if (rotationY != null) {
      animator.rotationY(rotationY.floatValue());
    }
    Number x = this.x;
    if (x != null) {
      // x, y and z are absolute positions and are not density-scaled like the translations.
      animator.x(x.floatValue());
    }
    Number y = this.y;
    if (y != null) {
      animator.y(y.floatValue());
    }
    Number z = this.z;
    if (z != null) {
      animator.z(z.floatValue());
    }
    Number duration = this.duration;
    if (duration != null) {
      // Duration and start delay are in milliseconds.
      animator.setDuration(duration.longValue());
    }
    TimeInterpolator interpolator = this.interpolator;
    if (interpolator != null) {
      animator.setInterpolator(interpolator);
    }
    Number startDelay = this.startDelay;
    if (startDelay != null) {
      animator.setStartDelay(startDelay.longValue());
    }
    // Completes the emitter once the animation has ended
    CompletableEmitterAction action = new CompletableEmitterAction(it);
    // The end action runs only if the animation ends normally, so a canceled animation leaves the
    // Completable uncompleted.
    animator.withEndAction(new RunnableAction(action)).start();
  }
}
