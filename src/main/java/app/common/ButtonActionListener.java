/*
 * Turns a Kotlin no-argument function into a click listener; each click runs the action, and a
 * null action throws NullPointerException on the first click.
 */
package app.common;

@SuppressWarnings({ "unused", "RedundantSuppression" })
public final class ButtonActionListener implements android.view.View.OnClickListener {
    
    public final kotlin.jvm.functions.Function0 action;
    
    public ButtonActionListener(final kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        action.invoke();
    }
}
