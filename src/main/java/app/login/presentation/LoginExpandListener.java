/*
 * Listens to the expansion progress of the login screen's expandable layout. When the state
 * reaches 0 it shows the login button layout again; the fraction and all other states are ignored.
 */
package app.login.presentation;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ViewIds;

import com.ixritro.craftandfight.loginactivity.presentation.LoginActivity;
import com.ixritro.expandablelayout.ExpandableLayout;

import kotlin.jvm.internal.Intrinsics;

public final class LoginExpandListener implements ExpandableLayout.OnExpansionUpdateListener {
	
	public final LoginActivity activity;
	
	@Override
	public final void onExpansionUpdate(float fraction , int state)
	{
		// state 0: the server list is fully collapsed
		if (state == 0) 
		{
			ConstraintLayout login_layout = (ConstraintLayout) this.activity.findCachedViewById(ViewIds.login_button_layout);
			Intrinsics.checkExpressionValueIsNotNull(login_layout , "login_button_layout");
			// 0 is View.VISIBLE, which undoes the GONE that ExpandToggleClickListener set when
			// expanding.
			login_layout.setVisibility(0);
		}
	}
	
	public LoginExpandListener(LoginActivity activity) {
		this.activity = activity;
	}
	
}
