/*
 * Shows a list of advanced stats as rows in a RecyclerView. The host passes the stats to
 * showStats, which turns each one into a StatItem in the item adapter. The FastAdapter that wraps
 * those rows is bound to the list once the view exists. Views are looked up through a per-fragment
 * cache that onDestroyView empties, so lookups after the view is recreated search the new
 * hierarchy.
 */
package com.ixritro.craftandfight.pvpactivity.presentation.opponentfragment.adapterview;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.inventory.item.AdvancedStat;
import app.stats.ui.StatItem;

import com.ixritro.craftandfight.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class AdvancedStatsFragment extends Fragment {
    /**
     * Backing store for the rows; the FastAdapter below wraps it, so rows added here appear
     * through that adapter.
     */
    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> items = new ItemAdapter<>();
    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter = FastAdapter.with(items);

    public final void showStats(List<AdvancedStat> list) {
        if (list == null) {
            Intrinsics.checkParameterIsNotNull(list, "list");
            throw null;
        }
        // Rows are appended, not replaced, so a second call adds its stats after the earlier ones.
        // Each value is shown in its string form, so a value of 12 shows as "12".
        for (AdvancedStat advancedStat: list) {
            items.add(new IItem[]{new StatItem(advancedStat.getName(), String.valueOf(advancedStat.getValue()), advancedStat.getStatType().getValueType())});
        }
        // Redraws the whole list once, after every row is added, rather than once per row.
        adapter.notifyAdapterDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
            throw null;
        }
        return layoutInflater.inflate(R.layout.fragment_list, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        // Only works after onCreateView has returned, since the lookup goes through getView(); the
        // layout must hold a RecyclerView with this id.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "list");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "list");
        recyclerView2.setAdapter(adapter);
    }

    // Looks views up once and keeps them until the view hierarchy is destroyed.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A cached null counts as a miss, so an id that was not found is searched for again on
        // each call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            // Before the view exists or after it is gone there is nothing to search, so null is
            // returned and nothing is cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied here so that views from the destroyed hierarchy are not returned once the
        // fragment gets a new view.
        clearViewCache();
    }

    public HashMap viewCache;

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
