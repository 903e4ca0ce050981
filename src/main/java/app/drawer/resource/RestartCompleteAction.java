/*
 * Wraps a Kotlin no-argument function as an RxJava Action, here the completion callback of the
 * restart fill animation.
 */
package app.drawer.resource;

public final class RestartCompleteAction implements io.reactivex.functions.Action {
    public final kotlin.jvm.functions.Function0 action;

    @Override
    public final void run() {
        this.action.invoke();
    }

    public RestartCompleteAction(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }
}
