/*
 * Handles a click on a row of the currency bottom bar list. The four untyped arguments arrive as
 * view, adapter, item and position, and adapter and item must not be null. Only a
 * CurrencyBottomBarItem has an effect: the bar's selection is cleared through
 * CurrencyBottomBar.clearSelectionFrom, the clicked item is marked selected, its row is refreshed,
 * and the list scrolls to it.
 */
package app.beldelix.currency;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.currency.bottombar.CurrencyBottomBarItem;

import com.ixritro.craftandfight.beldelix.view.presentation.CurrencyBottomBar;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CurrencyItemClickAction extends Lambda implements Function4 {
	
	
	/**
	 * The bar whose adapter and cached RecyclerView this click updates.
	 */
	public final CurrencyBottomBar   obteTia;
	
	@Override
	public Object invoke(Object p1 , Object p2 , Object p3 , Object p4)
	{
		View    view     = (View) p1;
		IAdapter adapter  = (IAdapter) p2;
		IItem item     = (IItem) p3;
		// The position arrives boxed as a Number and is unboxed to an int index.
		int     position = ((Number) p4).intValue();
		
		if (adapter == null)
		{
			Intrinsics.checkParameterIsNotNull(adapter, "adapter");
			throw null;
		}
		if (item == null)
		{
			Intrinsics.checkParameterIsNotNull(item, "item");
			throw null;
		}
		if (item instanceof CurrencyBottomBarItem)
		{
			CurrencyBottomBar.clearSelectionFrom(obteTia , adapter);
			
			item.setSelected(true);
			// Notifying the change at this position makes the adapter rebind the row so it shows
			// the new selected state.
			obteTia.adapter.notifyAdapterItemChanged(position);
			((RecyclerView) obteTia._$_findCachedViewById(ViewIds.list)).scrollToPosition(position);
		}
		
		// Returns false for every item type, including ones the check above skips.
		return false;
	}
	
	public CurrencyItemClickAction(CurrencyBottomBar bar) {
		// Declares an arity of 4 to match invoke's four parameters.
		super(4);
		this.obteTia = bar;
	}
	
}
