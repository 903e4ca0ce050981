/*
 * Zero-argument callback that completes the captured CompletableEmitter. ViewAlphaAnimator runs it
 * through RunnableAction when its property animation ends.
 */
package app.ui.anim;

import io.reactivex.CompletableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompletableEmitterAction extends Lambda implements Function0 {
  public final CompletableEmitter emitter;

  public CompletableEmitterAction(CompletableEmitter emitter) {
    super(0);
    this.emitter = emitter;
  }

  @Override public Object invoke() {
    emitter.onComplete();
    return Unit.INSTANCE;
  }
}
