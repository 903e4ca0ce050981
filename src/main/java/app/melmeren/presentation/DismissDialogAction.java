/*
 * Zero-argument Kotlin function that dismisses the fragment's current dialog, if there is one, and
 * returns Unit.
 */
package app.melmeren.presentation;

import android.app.AlertDialog;

import com.ixritro.craftandfight.exploration.dungeons.fragment.listfragment.presentation.MelmeRenFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final MelmeRenFragment fragment;

    @Override
    public Object invoke() {
        // The field is read when the function is invoked, not when it is built, so the dialog the
        // fragment holds at that moment is dismissed; a null dialog makes the call a no-op.
        AlertDialog alertDialog = this.fragment.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public DismissDialogAction(MelmeRenFragment melmeRenFragment) {
        super(0);
        this.fragment = melmeRenFragment;
    }
}
