/*
 * Click listener that runs a stored Kotlin no-argument function on each click; the clicked view is
 * passed in but never read.
 */
package app.common;

@SuppressWarnings({ "unused", "RedundantSuppression" })
public final class DialogActionListener implements android.view.View.OnClickListener {
    
    public final kotlin.jvm.functions.Function0 action;
    
    public DialogActionListener(final kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        action.invoke();
    }
}
