/*
 * Deferred action that, when invoked, calls ImageLoader.resizeWidth with the mapper's view, the
 * stored defaultWidth and the mapper's duration and interpolator. It passes an
 * AnimatorStoreHolderAction, so the new Animator replaces the one in the mapper's animatorHolder.
 */
package app.ui.anim;

import app.logout.ImageLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WidthAnimatorAction extends Lambda implements Function0 {
  public final WidthAnimatorMapper animatorSource;
  public final Integer defaultWidth;

  public WidthAnimatorAction(
    WidthAnimatorMapper animatorSource,
    Integer defaultWidth
  ) {
    super(0);
    this.animatorSource = animatorSource;
    this.defaultWidth = defaultWidth;
  }

  @Override public Object invoke() {
    return ImageLoader.resizeWidth(
      animatorSource.view,
      defaultWidth,
      animatorSource.duration,
      animatorSource.interpolator,
      new AnimatorStoreHolderAction(this)
    );
  }
}
