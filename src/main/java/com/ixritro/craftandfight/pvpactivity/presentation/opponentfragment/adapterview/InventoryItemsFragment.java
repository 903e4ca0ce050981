/*
 * Shows a user's inventory as a list: a stats header for the user and hp value, then one row per
 * inventory entry. The host calls showInventory with the data; the rows go into the item adapter
 * and the FastAdapter wrapping it is bound to the RecyclerView in onViewCreated. A click handler
 * on the adapter opens an ItemStatsDialog for any tapped inventory row. Views are found through a
 * cache that is emptied when the view hierarchy is destroyed.
 */
package com.ixritro.craftandfight.pvpactivity.presentation.opponentfragment.adapterview;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.item.dialog.view.ItemStatsDialog;
import app.inventory.item.InventoryItem;
import app.model.user.User;
import app.pvp.stats.StatsHeaderItem;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

public final class InventoryItemsFragment extends Fragment {
    /**
     * Holds the rows; the adapter below wraps it, and the click handler receives items from it.
     */
    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> items = new ItemAdapter<>();
    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter = FastAdapter.with(items);

    public final void showInventory(User user, int hp, List<InventoryItem> list) {
        if (user == null) {
            Intrinsics.checkParameterIsNotNull(user, "user");
            throw null;
        }
        if (list == null) {
            Intrinsics.checkParameterIsNotNull(list, "list");
            throw null;
        }
        // The header row comes first, then inventory rows in list order. Calling this again
        // appends a second header and a second set of rows after the first.
        items.add(new IItem[]{new StatsHeaderItem(user, hp)});
        for (InventoryItem inventoryItem : list) {
            // Wraps the inventory model in the row type of the same simple name from the dialog
            // package; the click handler unwraps it again with getItem.
            items.add(new IItem[]{new app.item.dialog.InventoryItem(inventoryItem, null)});
        }
        adapter.notifyAdapterDataSetChanged();
        // Set on each call, so the handler from a later call replaces the earlier one.
        adapter.setOnClickListener(new ItemClickHandler());
    }

    // Opens the stats dialog of a tapped inventory entry.
    private final class ItemClickHandler extends Lambda implements Function4 {
        /**
         * super(4) declares the arity of the callback: view, adapter, item and position.
         */
        ItemClickHandler() {
            super(4);
        }

        @Override
        public Object invoke(Object view, Object adapter, Object item, Object position) {
            // The arguments arrive untyped and are cast before use; a null adapter or item is
            // rejected with an exception.
            com.mikepenz.fastadapter.IAdapter itemAdapter = (com.mikepenz.fastadapter.IAdapter) adapter;
            IItem clickedItem = (IItem) item;
            if (itemAdapter == null) {
                Intrinsics.checkParameterIsNotNull(adapter, "adapter");
                throw null;
            }
            if (clickedItem == null) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                throw null;
            }
            // Only inventory rows open a dialog; taps on the stats header row do nothing.
            if (clickedItem instanceof app.item.dialog.InventoryItem) {
                Context context = getContext();
                // A fragment that is not attached has no context to show a dialog with, so this
                // throws.
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                // Reads the model back out of the tapped row, so the dialog shows the entry the
                // user chose.
                InventoryItem inventoryItem = ((app.item.dialog.InventoryItem) clickedItem).getItem();
                ItemStatsDialog itemStatsDialog = new ItemStatsDialog(context, inventoryItem);
                itemStatsDialog.show();
            }
            // Returning false reports the click as not consumed.
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
            throw null;
        }
        return layoutInflater.inflate(com.ixritro.craftandfight.R.layout.fragment_list, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        // Needs the view returned by onCreateView, because the lookup goes through getView().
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
        // A null in the cache is treated as a miss, so a missing id is searched for again each
        // time.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            // Without a view nothing is searched or cached, and null is returned.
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
        // Clearing here stops the next view from receiving views of the old hierarchy.
        clearViewCache();
    }

    public HashMap viewCache;

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
