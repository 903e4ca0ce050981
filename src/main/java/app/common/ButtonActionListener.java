package app.common;

@SuppressWarnings({ "unused", "RedundantSuppression" })
public final class ButtonActionListener implements android.view.View.OnClickListener {
    
    public final i.p.b.a_2 action;
    
    public ButtonActionListener(final i.p.b.a_2 action) {
        this.action = action;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        // Runs the stored action on every click, whichever view was clicked.
        action.invoke();
    }
}
