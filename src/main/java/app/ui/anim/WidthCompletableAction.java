/*
 * Zero-argument callback that completes the captured CompletableEmitter. WidthAnimator registers
 * it via AnimatorEndAction, so subscribers complete when the width animation ends or is canceled.
 */
package app.ui.anim;

import io.reactivex.CompletableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WidthCompletableAction extends Lambda implements Function0 {
  public final CompletableEmitter emitter;

  @Override public Object invoke() {
    emitter.onComplete();
    return Unit.INSTANCE;
  }

  public WidthCompletableAction(CompletableEmitter emitter) {
    super(0);
    this.emitter = emitter;
  }
}
