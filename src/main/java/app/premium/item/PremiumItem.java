/*
 * Describes a list row for the premium offer: a fixed "Premium" title, a nested list of three
 * VipBonusItem rows, an expandable section opened only when isPremium is true, and a buy button.
 * FastAdapter creates a PremiumViewHolder through getViewHolder, then calls bindView and
 * unbindView as rows are shown and recycled. The buy button's PremiumButtonListener routes clicks
 * back to the item's onBuyClickAction.
 */
package app.premium.item;

import app.core.ViewIds;

import app.vip.item.VipBonusItem;

import com.mikepenz.fastadapter.IItem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.R;
import com.ixritro.expandablelayout.ExpandableLayout;

import kotlin.Unit;

import java.util.List;

public final class PremiumItem extends com.mikepenz.fastadapter.items.AbstractItem<PremiumItem.PremiumViewHolder> {
    public final int layoutRes = R.layout.item_premium;
    public final int typeRes = R.id.vip_level_item;
    /**
     * Callback the buy button runs through PremiumButtonListener, which always passes true.
     */
    public final kotlin.jvm.functions.Function1<Boolean, Unit> onBuyClickAction;
    public final boolean isPremium;

    public PremiumItem(boolean isPremium, kotlin.jvm.functions.Function1<? super Boolean, Unit> onBuyClickAction) {
        this.isPremium = isPremium;
        // The unchecked cast lets getOnBuyClickAction return the function typed as taking Boolean,
        // and only Boolean values are ever passed to it.
        this.onBuyClickAction = (kotlin.jvm.functions.Function1<Boolean, Unit>) onBuyClickAction;
    }

    public final kotlin.jvm.functions.Function1<Boolean, Unit> getOnBuyClickAction() {
        return this.onBuyClickAction;
    }

    public final boolean isPremium() {
        return this.isPremium;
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
    public PremiumViewHolder getViewHolder(View v) {
        return new PremiumViewHolder(v);
    }

    public static final class PremiumViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
        /**
         * Each holder owns its own nested adapter pair, created once with the holder and reused on
         * every bind.
         */
        public final com.mikepenz.fastadapter.adapters.ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        public final com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter;

        public PremiumViewHolder(View itemView) {
            super(itemView);
            this.adapter = com.mikepenz.fastadapter.FastAdapter.with(this.itemAdapter);
        }

        @Override
        public void bindView(IItem item, List payloads) {
            PremiumItem premiumItem = (PremiumItem) item;
            TextView textView = (TextView) this.itemView.findViewById(ViewIds.title);
            String str = "Premium";
            textView.setText(str);
            RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(ViewIds.bonus_list);
            recyclerView.setAdapter(this.adapter);
            // Clears before adding because the holder is reused; without it the three rows would
            // pile up on each bind. A row renders as, for example, "- inventory size: +50".
            itemAdapter.clear();
            itemAdapter.add(new IItem[]{new VipBonusItem("inventory size", "50")});
            itemAdapter.add(new IItem[]{new VipBonusItem("resource capacity", "100%")});
            itemAdapter.add(new IItem[]{new VipBonusItem("extracting essence", "50%")});

            // Expanded when premium is already active
            if (premiumItem.isPremium()) {
                ((ExpandableLayout) this.itemView.findViewById(ViewIds.expandable_layout)).expand(false);
            } else {
                ((ExpandableLayout) this.itemView.findViewById(ViewIds.expandable_layout)).collapse(false);
            }

            // Runs after the rows and the expand state are set, so the nested list redraws with
            // the rebuilt data.
            adapter.notifyAdapterDataSetChanged();
            ((TextView) this.itemView.findViewById(ViewIds.button_buy)).setOnClickListener(new PremiumButtonListener(premiumItem));
        }

        /**
         * Sets the title to null and clears the bonus list that bind fills.
         */
        @Override
        public void unbindView(IItem item) {
            TextView textView = (TextView) this.itemView.findViewById(ViewIds.title);
            textView.setText((CharSequence) null);
            itemAdapter.clear();
        }
    }
}
