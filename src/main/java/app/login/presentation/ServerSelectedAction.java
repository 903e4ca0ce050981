/*
 * Runs when a server is picked from the list. It first emits the chosen ServerData to the
 * activity's server-select observer, then collapses the expandable server list, and finally
 * rebinds the header layout to the chosen server, passing false as the second argument. A null
 * argument is rejected before any of this happens.
 */
package app.login.presentation;

import app.core.ViewIds;
import app.login.model.ServerData;

import com.ixritro.craftandfight.loginactivity.presentation.LoginActivity;
import com.ixritro.craftandfight.loginactivity.view.ServerItemLayout;
import com.ixritro.expandablelayout.ExpandableLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServerSelectedAction extends Lambda<Unit> implements Function1<ServerData, Unit> {
	
	public final LoginActivity      activity;
	
	@Override
	public Unit invoke(ServerData it)
	{
		if (it == null) 
		{
			Intrinsics.checkParameterIsNotNull(it, "it");
			throw null;
		}
		else 
		{
			this.activity.getServerSelectObserver().onNext(it);
			((ExpandableLayout) activity.findCachedViewById(ViewIds.expandable_layout)).collapse();
			((ServerItemLayout) this.activity.findCachedViewById(ViewIds.server_header_layout)).bind(it , false);
			
			return Unit.INSTANCE;
		}
	}
	
	public ServerSelectedAction(ServerData serverData , LoginActivity activity) {
		super(1);
		this.activity = activity;
	}
	
}
