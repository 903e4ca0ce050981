/*
 * Click handler for the login button. It detaches itself so repeated taps do nothing, swaps the
 * label for a progress bar and asks the presenter to log in to the server bound to the header.
 * LoginActivity.onLoginError restores the button with a new listener.
 */
package com.ixritro.craftandfight.loginactivity.presentation;

import app.core.ViewIds;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixritro.craftandfight.loginactivity.view.ServerItemLayout;

public final class LoginButtonClickListener implements View.OnClickListener {
   public final LoginActivity loginActivity;

   @Override
   public final void onClick(View view) {
      ((ConstraintLayout) this.loginActivity.findCachedViewById(ViewIds.login_button_layout)).setOnClickListener(null);
      TextView loginText = (TextView) this.loginActivity.findCachedViewById(ViewIds.login_button_text);
      loginText.setVisibility(View.GONE);
      ProgressBar loginProgress = (ProgressBar) this.loginActivity.findCachedViewById(ViewIds.login_button_progress);
      loginProgress.setVisibility(View.VISIBLE);
      // After showServers, the header holds the first server in the list until something binds it
      // again.
      this.loginActivity.getPresenter().onServerSelected(
              ((ServerItemLayout) this.loginActivity.findCachedViewById(ViewIds.server_header_layout)).getServerData());
   }

   public LoginButtonClickListener(LoginActivity activity) {
      this.loginActivity = activity;
   }
}
