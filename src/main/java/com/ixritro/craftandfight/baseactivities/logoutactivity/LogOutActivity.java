/*
 * Base for screens that react to the session ending. onStart attaches the presenter with this
 * activity as its view, and onStop detaches it. onLogOut sends the user to the login screen and
 * finishes; onNotLoggedIn shows a blocking dialog whose OK button does the same.
 */
package com.ixritro.craftandfight.baseactivities.logoutactivity;

import app.core.ViewIds;
import app.logout.LogOutPresenter;
import app.logout.LogOutView;
import app.common.ActionOnClickListener;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.BaseActivity;
import com.ixritro.craftandfight.loginactivity.presentation.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import javax.inject.Inject;

public abstract class LogOutActivity extends BaseActivity implements LogOutView {
    @Inject
    public LogOutPresenter logOutActivityPresenter;
    /**
     * The name the screens fill in; onStart hands it to logOutActivityPresenter.
     */
    public LogOutPresenter logOutPresenter;

    public AlertDialog dialog;
    public boolean redirecting;

    public final AlertDialog getDialog() {
        return this.dialog;
    }

    public final void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLogOut() {
        // redirecting is only ever set to true, so any later onLogOut on the same instance does
        // nothing.
        if (!redirecting) {
            this.redirecting = true;
            LoginActivity.Companion.start(this);
            this.finish();
        }
    }

    @Override
    public void onStart() {
        // A presenter assigned to logOutPresenter replaces the injected one before it is attached.
        if (this.logOutPresenter != null) {
            this.logOutActivityPresenter = this.logOutPresenter;
        }
        LogOutPresenter presenter = this.logOutActivityPresenter;
        if (presenter == null) {
            // Throws when neither field was set, so subclasses must inject or assign a presenter
            // before onStart runs.
            Intrinsics.throwUninitializedPropertyAccessException("logOutActivityPresenter");
        }

        presenter.attachView(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LogOutPresenter presenter = this.logOutActivityPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logOutActivityPresenter");
        }

        // Detaches whatever presenter the field holds now, which is the one onStart attached
        // unless the field was changed in between.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onNotLoggedIn() {
        // The dialog is built on the first call and kept, so repeated calls show the same dialog
        // again instead of stacking new ones.
        if (this.dialog == null) {
            // Not cancelable, so back presses and outside taps do not close it; the OK button is
            // the only way out.
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
            Intrinsics.checkExpressionValueIsNotNull(builder, "AlertDialog.Builder(this).setCancelable(false)");
            // Closes the dialog and sends the user back to the login screen.
            final class LogOutAction extends Lambda implements kotlin.jvm.functions.Function0 {
                @Override
                public Object invoke() {
                    AlertDialog shownDialog = LogOutActivity.this.getDialog();
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                    // Clearing the field makes the next onNotLoggedIn build a fresh dialog.
                    LogOutActivity.this.setDialog(null);
                    LoginActivity.Companion.start(LogOutActivity.this);
                    LogOutActivity.this.finish();
                    return Unit.INSTANCE;
                }

                LogOutAction() {
                    super(0);
                }
            }

            LogOutAction logOutAction = new LogOutAction();
            // Inflated with a null parent because the dialog supplies the container through
            // setView.
            View view = LayoutInflater.from(builder.getContext()).inflate(R.layout.dialog_device_not_logged_error, null);
            ((TextView) view.findViewById(ViewIds.button_ok)).setOnClickListener(new ActionOnClickListener(logOutAction));
            builder.setView(view);
            AlertDialog createdDialog = builder.create();
            Intrinsics.checkExpressionValueIsNotNull(createdDialog, "this.create()");
            this.dialog = createdDialog;
        }

        AlertDialog shownDialog = this.dialog;
        if (shownDialog == null) {
            Intrinsics.throwNpe();
        }

        shownDialog.show();
    }
}
