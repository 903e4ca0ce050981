package app.drawer.resource;

/**
 * Runs the wrapped action when invoked. The action must not be null.
 */
public final class RestartCompleteAction implements h.b.c0.a_2 {
    public final i.p.b.a_2 action;

    @Override
    public final void run() {
        this.action.invoke();
    }

    public RestartCompleteAction(i.p.b.a_2 action) {
        this.action = action;
    }
}
