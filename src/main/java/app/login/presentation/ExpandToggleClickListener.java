/*
 * Click handler that toggles the login screen's expandable layout. If the layout is open it
 * collapses it; otherwise it expands it and hides the login button layout. LoginExpandListener
 * shows the button again once the layout reports the collapsed state.
 */
package app.login.presentation;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ViewIds;

import com.ixritro.craftandfight.loginactivity.presentation.LoginActivity;
import com.ixritro.expandablelayout.ExpandableLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandToggleClickListener implements View.OnClickListener {
	
	public final LoginActivity activity;
	
	@Override
	public final void onClick(View v)
	{
		ExpandableLayout expand_layout = (ExpandableLayout) activity.findCachedViewById(ViewIds.expandable_layout);
		Intrinsics.checkExpressionValueIsNotNull(expand_layout , "expandable_layout");
		if (expand_layout.isExpanded())
			((ExpandableLayout) this.activity.findCachedViewById(ViewIds.expandable_layout)).collapse();
		else
		{
			((ExpandableLayout) this.activity.findCachedViewById(ViewIds.expandable_layout)).expand();
			ConstraintLayout login_layout = (ConstraintLayout) this.activity.findCachedViewById(ViewIds.login_button_layout);
			Intrinsics.checkExpressionValueIsNotNull(login_layout , "login_button_layout");
			// 8 is View.GONE, so the login button layout is hidden and takes no space while the
			// list is expanded.
			login_layout.setVisibility(8);
		}
		
	}
	
	public ExpandToggleClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
}
