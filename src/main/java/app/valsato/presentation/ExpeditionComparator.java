package app.valsato.presentation;

import expedition.model.ExpeditionItem;

import java.util.Comparator;

/**
 * T is unchecked, so comparing any element that is not an ExpeditionItem throws
 * ClassCastException.
 */
public final class ExpeditionComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T t, T t2) {
		return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((ExpeditionItem) t).getGroupOfExpedition()),
				Integer.valueOf(((ExpeditionItem) t2).getGroupOfExpedition()));
	}
}
