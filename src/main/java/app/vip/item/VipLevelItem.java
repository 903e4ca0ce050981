/*
 * Describes one VIP level row: a "vip N" title, a nested list of bonus rows chosen by the level
 * number, and an expandable section opened when that level is at or below the user's current
 * level. FastAdapter creates a VipLevelViewHolder through getViewHolder, calls bindView to rebuild
 * the nested list and unbindView to empty it. Each holder keeps its own ItemAdapter and
 * FastAdapter for the nested RecyclerView.
 */
package app.vip.item;

import app.core.ViewIds;

import com.mikepenz.fastadapter.IItem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.R;
import com.ixritro.expandablelayout.ExpandableLayout;

import java.util.List;

public final class VipLevelItem extends com.mikepenz.fastadapter.items.AbstractItem<VipLevelItem.VipLevelViewHolder> {
    public final int layoutRes = R.layout.item_vip_level;
    public final int typeRes = R.id.vip_level_item;
    public final int level;
    /**
     * The user's reached level, compared with level in bindView to choose between expand and
     * collapse.
     */
    public final int currentLevel;

    public VipLevelItem(int level, int currentLevel) {
        this.level = level;
        this.currentLevel = currentLevel;
    }

    public final int getCurrentLevel() {
        return this.currentLevel;
    }

    public final int getLevel() {
        return this.level;
    }

    @Override
    public int getType() {
        return this.typeRes;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public VipLevelViewHolder getViewHolder(View v) {
        return new VipLevelViewHolder(v);
    }

    public static final class VipLevelViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
        /**
         * Created with the holder and reused across binds; the nested RecyclerView is given this
         * adapter on each bind.
         */
        public final com.mikepenz.fastadapter.adapters.ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        public final com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter;

        public VipLevelViewHolder(View itemView) {
            super(itemView);
            this.adapter = com.mikepenz.fastadapter.FastAdapter.with(this.itemAdapter);
        }

        @Override
        public void bindView(IItem item, List payloads) {
            VipLevelItem vipLevelItem = (VipLevelItem) item;
            TextView textView = (TextView) this.itemView.findViewById(ViewIds.title);
            // Example: level 4 gives the title "vip 4".
            textView.setText("vip " + vipLevelItem.getLevel());
            RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(ViewIds.bonus_list);
            recyclerView.setAdapter(this.adapter);
            // Clears first because holders are recycled; without it, rows from earlier binds would
            // pile up.
            itemAdapter.clear();
            // These three rows are added for every level, so levels with no case below, such as 1,
            // 2, 5, 7 or any above 12, show only them.
            itemAdapter.add(new IItem[]{new VipBonusItem("inventory size", "5")});
            itemAdapter.add(new IItem[]{new VipBonusItem("resource capacity", "100")});
            itemAdapter.add(new IItem[]{new VipBonusItem("extracting essence", "10%")});

            // Each check tests one exact level, so at most one extra row is added; levels 3, 6 and
            // 9 share the same arena ticket bonus.
            if (vipLevelItem.getLevel() == 3) {
                itemAdapter.add(new IItem[]{new VipBonusItem("daily arena ticket", "1")});
            }

            if (vipLevelItem.getLevel() == 4) {
                // A null value makes VipBonusItem show the name with no "+value" part, as in "-
                // multi crafting".
                itemAdapter.add(new IItem[]{new VipBonusItem("multi crafting", null)});
            }

            if (vipLevelItem.getLevel() == 6) {
                itemAdapter.add(new IItem[]{new VipBonusItem("daily arena ticket", "1")});
            }

            if (vipLevelItem.getLevel() == 8) {
                itemAdapter.add(new IItem[]{new VipBonusItem("multi set system", null)});
            }

            if (vipLevelItem.getLevel() == 9) {
                itemAdapter.add(new IItem[]{new VipBonusItem("daily arena ticket", "1")});
            }

            if (vipLevelItem.getLevel() == 10) {
                itemAdapter.add(new IItem[]{new VipBonusItem("no commercials", null)});
            }

            if (vipLevelItem.getLevel() == 11) {
                itemAdapter.add(new IItem[]{new VipBonusItem("daily diamonds", "50")});
            }

            if (vipLevelItem.getLevel() == 12) {
                itemAdapter.add(new IItem[]{new VipBonusItem("daily diamonds", "100")});
            }

            // Expanded for levels the user has already reached
            if (vipLevelItem.getLevel() <= vipLevelItem.getCurrentLevel()) {
                ((ExpandableLayout) this.itemView.findViewById(ViewIds.expandable_layout)).expand(false);
            } else {
                ((ExpandableLayout) this.itemView.findViewById(ViewIds.expandable_layout)).collapse(false);
            }

            // Refreshes the nested list after all rows are in place. For the expand choice, level
            // 3 with currentLevel 5 expands while level 6 collapses.
            adapter.notifyAdapterDataSetChanged();
        }

        @Override
        public void unbindView(IItem item) {
            TextView textView = (TextView) this.itemView.findViewById(ViewIds.title);
            textView.setText((CharSequence) null);
            // Leaves the nested list empty until the next bind rebuilds it.
            itemAdapter.clear();
        }
    }
}
