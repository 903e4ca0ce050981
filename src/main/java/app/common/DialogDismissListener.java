/*
 * Dismisses the AlertDialog captured at construction whenever the view it is attached to is
 * clicked, so one instance serves exactly one dialog.
 */
package app.common;

@SuppressWarnings({ "unused", "RedundantSuppression" })
public final class DialogDismissListener implements android.view.View.OnClickListener {
    
    public final android.app.AlertDialog dialog;
    
    public DialogDismissListener(final android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        dialog.dismiss();
    }
}
