/*
 * Wraps a Kotlin no-argument function as a click listener, so each click on the view it is
 * attached to runs that action once.
 */
package app.common;

@SuppressWarnings({ "unused", "RedundantSuppression" })
public final class CloseActionListener implements android.view.View.OnClickListener {
    
    public final kotlin.jvm.functions.Function0 action;
    
    public CloseActionListener(final kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        action.invoke();
    }
}
