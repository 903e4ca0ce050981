package app.login.presentation;

import app.core.ViewIds;
import app.login.model.ServerData;

import com.ixritro.craftandfight.loginactivity.presentation.LoginActivity;
import com.ixritro.craftandfight.loginactivity.view.ServerItemLayout;
import com.ixritro.expandablelayout.ExpandableLayout;

import i.j_2;
import i.p.b.b;
import i.p.c.h_2;
import i.p.c.i_2;

/**
 * Runs when a server is picked from the list. It publishes the choice, collapses the list and
 * shows the choice in the header.
 */
public final class ServerSelectedAction extends i_2 implements b {
	
	public final LoginActivity      activity;
	
	@Override
	public Object invoke(Object p1)
	{
		ServerData it = (ServerData) p1;
		if (it == null) 
		{
			h_2.a("it");
			throw null;
		}
		else 
		{
			// Observers are told about the choice before the list collapses.
			this.activity.getServerSelectObserver().onNext(it);
			((ExpandableLayout) activity.findCachedViewById(ViewIds.expandable_layout)).collapse();
			((ServerItemLayout) this.activity.findCachedViewById(ViewIds.server_header_layout)).bind(it , false);
			
			return j_2.a;
		}
	}
	
	public ServerSelectedAction(ServerData serverData , LoginActivity activity) {
		super(1);
		this.activity = activity;
	}
	
}
