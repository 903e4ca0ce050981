/*
 * Adapts a Kotlin no-argument function to a view click listener; each click invokes the action
 * once and ignores the clicked view.
 */
package app.common;

@SuppressWarnings({ "unused", "RedundantSuppression" })
public final class ViewActionListener implements android.view.View.OnClickListener {
    
    public final kotlin.jvm.functions.Function0 action;
    
    public ViewActionListener(final kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        action.invoke();
    }
}
