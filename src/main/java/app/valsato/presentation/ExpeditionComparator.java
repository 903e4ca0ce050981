/*
 * Orders expedition items by ascending group number; ValsaToPresenterImpl uses it to sort the
 * expedition list before it is shown.
 */
package app.valsato.presentation;

import expedition.model.ExpeditionItem;

import java.util.Comparator;

public final class ExpeditionComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T first, T second) {
		// Both arguments are cast, so this comparator only works on ExpeditionItem elements; any
		// other element type throws ClassCastException.
		return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((ExpeditionItem) first).getGroupOfExpedition()),
				Integer.valueOf(((ExpeditionItem) second).getGroupOfExpedition()));
	}
}
