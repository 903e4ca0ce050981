package app.beldelix.currency;

import a.f.a.b;
import a.f.a.c;
import a.f.a.l_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.currency.bottombar.CurrencyBottomBarItem;

import com.ixritro.craftandfight.beldelix.view.presentation.CurrencyBottomBar;

import i.p.b.e;
import i.p.c.h_2;
import i.p.c.i_2;

/**
 * Click handler for the currency bottom bar. Only CurrencyBottomBarItem entries react; clicks on
 * any other item type change nothing.
 */
public final class CurrencyItemClickAction extends i_2 implements e {
	
	
	public final CurrencyBottomBar   obteTia;
	
	@Override
	public Object invoke(Object p1 , Object p2 , Object p3 , Object p4)
	{
		View    view     = (View) p1;
		c adapter  = (c) p2;
		l_2 item     = (l_2) p3;
		int     position = ((Number) p4).intValue();
		
		// A null adapter or item ends in an exception. The "throw null" raises a
		// NullPointerException even if the preceding call returns.
		if (adapter == null)
		{
			h_2.a("adapter");
			throw null;
		}
		if (item == null)
		{
			h_2.a("item");
			throw null;
		}
		if (item instanceof CurrencyBottomBarItem)
		{
			// The previous selection is cleared before this item is marked, so the new item is not
			// cleared along with it.
			CurrencyBottomBar.clearSelectionFrom(obteTia , adapter);
			
			item.a(true);
			b.a(obteTia.adapter , position , null , 2 , null);
			((RecyclerView) obteTia._$_findCachedViewById(ViewIds.list)).scrollToPosition(position);
		}
		
		// Always false, whatever item was clicked.
		return false;
	}
	
	public CurrencyItemClickAction(CurrencyBottomBar bar) {
		super(4);
		this.obteTia = bar;
	}
	
}
