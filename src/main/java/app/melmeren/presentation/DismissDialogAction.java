package app.melmeren.presentation;

import android.app.AlertDialog;

import com.ixritro.craftandfight.exploration.dungeons.fragment.listfragment.presentation.MelmeRenFragment;

import i.j_2;
import i.p.c.i_2;

/**
 * Reads fragment.dialog only when invoked, so it dismisses whichever dialog is set then. It does
 * nothing when the dialog is null.
 */
public final class DismissDialogAction extends i_2 implements i.p.b.a_2 {
    public final MelmeRenFragment fragment;

    @Override
    public Object invoke() {
        AlertDialog alertDialog = this.fragment.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        return j_2.a;
    }

    public DismissDialogAction(MelmeRenFragment melmeRenFragment) {
        super(0);
        this.fragment = melmeRenFragment;
    }
}
