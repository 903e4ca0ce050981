package app.common;

@SuppressWarnings({ "unused", "RedundantSuppression" })
public final class CloseActionListener implements android.view.View.OnClickListener {
    
    public final i.p.b.a_2 action;
    
    public CloseActionListener(final i.p.b.a_2 action) {
        this.action = action;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        // The stored action runs once per click; the view argument is unused.
        action.invoke();
    }
}
