package app.common;

@SuppressWarnings({ "unused", "RedundantSuppression" })
public final class ActionOnClickListener implements android.view.View.OnClickListener {
    
    public final i.p.b.a_2 action;
    
    public ActionOnClickListener(final i.p.b.a_2 action) {
        this.action = action;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        // Ignores the clicked view and runs the stored action on each click.
        action.invoke();
    }
}
