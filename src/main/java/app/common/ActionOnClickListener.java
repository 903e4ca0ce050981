/*
 * Adapts a Kotlin no-argument function to an Android click listener: every click invokes the
 * stored action and ignores which view was clicked.
 */
package app.common;

@SuppressWarnings({ "unused", "RedundantSuppression" })
public final class ActionOnClickListener implements android.view.View.OnClickListener {
    
    public final kotlin.jvm.functions.Function0 action;
    
    public ActionOnClickListener(final kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        action.invoke();
    }
}
