/*
 * Deferred action that, when invoked, calls ImageLoader.fadeTo with the mapper's view, duration
 * and interpolator, the stored defaultAlpha, and null, false and 24 as the remaining arguments,
 * and returns its result.
 */
package app.ui.anim;

import app.logout.ImageLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlphaAnimatorAction extends Lambda implements Function0 {
  public final AlphaAnimatorMapper animatorSource;
  public final Float defaultAlpha;

  public AlphaAnimatorAction(
    AlphaAnimatorMapper animatorSource,
    Float defaultAlpha
  ) {
    super(0);
    this.animatorSource = animatorSource;
    this.defaultAlpha = defaultAlpha;
  }

  @Override public Object invoke() {
    return ImageLoader.fadeTo(
      animatorSource.view,
      defaultAlpha,
      animatorSource.duration,
      animatorSource.interpolator,
      null,
      false,
      24
    );
  }
}
