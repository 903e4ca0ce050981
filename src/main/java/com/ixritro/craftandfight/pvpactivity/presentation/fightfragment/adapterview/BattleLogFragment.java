/*
 * Shows a fight's battle log as a vertical list. addBattleLogs turns each move into a list item
 * chosen by its event type code, appends it to the item adapter, and refreshes the list once.
 * Because the adapters are created with the fragment, moves added before the view exists are kept
 * and appear once onViewCreated attaches the adapter. Cached views are dropped in onDestroyView.
 */
package com.ixritro.craftandfight.pvpactivity.presentation.fightfragment.adapterview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.pvp.model.BattleEventType;
import app.pvp.model.BattleLogMove;
import app.fight.battlelog.adapter.DrawBattleLogItem;
import app.fight.battlelog.adapter.EndOfFightBattleLogItem;
import app.fight.battlelog.adapter.GenericBattleLogItem;
import app.fight.battlelog.adapter.VersusBattleLogItem;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import com.ixritro.craftandfight.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class BattleLogFragment extends Fragment {
    /**
     * The item adapter holds the items and the FastAdapter wraps it for the RecyclerView. Both
     * live as long as the fragment, not its view, so items survive view recreation.
     */
    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> itemAdapter = new ItemAdapter<>();
    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapter = FastAdapter.with(this.itemAdapter);
    /**
     * Cleared in onDestroyView so a recreated view never receives views from the destroyed
     * hierarchy.
     */
    public HashMap viewCache;

    /**
     * Only appends and never clears, keeping list order; passing the same list twice shows every
     * move twice, and an empty list still triggers a refresh.
     */
    public final void addBattleLogs(long currentPlayerId, List<BattleLogMove> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        for (BattleLogMove battleLogMove : list) {
            // Example: a move whose code equals BattleEventType.DRAW.code becomes a
            // DrawBattleLogItem, and a code matching none of the three constants becomes a
            // GenericBattleLogItem.
            int type = battleLogMove.getEvent().getTypeCode();
            if (type == BattleEventType.VERSUS.code) {
                this.itemAdapter.add(new IItem[]{new VersusBattleLogItem(currentPlayerId, battleLogMove)});
            } else if (type == BattleEventType.DRAW.code) {
                // The draw item is the only kind built without the current player id.
                this.itemAdapter.add(new IItem[]{new DrawBattleLogItem(battleLogMove)});
            } else if (type == BattleEventType.END_OF_FIGHT.code) {
                this.itemAdapter.add(new IItem[]{new EndOfFightBattleLogItem(currentPlayerId, battleLogMove)});
            } else {
                this.itemAdapter.add(new IItem[]{new GenericBattleLogItem(currentPlayerId, battleLogMove)});
            }
        }
        // One full refresh after the loop, instead of one notification per added item.
        this.fastAdapter.notifyAdapterDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_list, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // By now getView() is set, so the lookup resolves; the check throws if the layout has no
        // list view.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "list");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "list");
        recyclerView2.setAdapter(this.fastAdapter);
        // Set after the adapter; the fall-down animation plays when the list lays out its
        // children.
        LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_fall_down);
        Intrinsics.checkExpressionValueIsNotNull(loadLayoutAnimation, "AnimationUtils.loadLayoutAnimation(context, resId)");
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "list");
        recyclerView3.setLayoutAnimation(loadLayoutAnimation);
    }

    /**
     * Returns null without caching when the fragment has no view yet or any longer, so a later
     * call retries.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stale views from the destroyed hierarchy are dropped so the next view creation looks
        // them up afresh.
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
