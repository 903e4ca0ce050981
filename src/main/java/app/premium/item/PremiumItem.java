package app.premium.item;

import app.core.ViewIds;

import app.vip.item.VipBonusItem;

import a.f.a.l_2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.R;
import com.ixritro.expandablelayout.ExpandableLayout;

import i.j_2;

import java.util.List;

/**
 * List row for the premium offer: fixed title, three bonus lines and a buy button.
 */
public final class PremiumItem extends a.f.a.r.a_2<PremiumItem.PremiumViewHolder> {
    public final int layoutRes = R.layout.item_premium;
    public final int typeRes = R.id.vip_level_item;
    public final i.p.b.b<Boolean, j_2> onBuyClickAction;
    public final boolean isPremium;

    public PremiumItem(boolean isPremium, i.p.b.b<? super Boolean, j_2> onBuyClickAction) {
        this.isPremium = isPremium;
        // The wildcard type is narrowed so the action can be invoked with a Boolean; the shown
        // caller only passes true.
        this.onBuyClickAction = (i.p.b.b<Boolean, j_2>) onBuyClickAction;
    }

    public final i.p.b.b<Boolean, j_2> getOnBuyClickAction() {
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
    public int a() {
        return this.layoutRes;
    }

    @Override
    public PremiumViewHolder a(View v) {
        return new PremiumViewHolder(v);
    }

    public static final class PremiumViewHolder extends a.f.a.b.b_2 {
        public final a.f.a.q.a_2<l_2<? extends RecyclerView.ViewHolder>> itemAdapter = new a.f.a.q.a_2<>();
        public final a.f.a.b<l_2<? extends RecyclerView.ViewHolder>> adapter;

        public PremiumViewHolder(View itemView) {
            super(itemView);
            // Built once per holder around itemAdapter and reused on every bind.
            this.adapter = a.f.a.b.s.a(this.itemAdapter);
        }

        @Override
        public void a(l_2 item, List payloads) {
            PremiumItem premiumItem = (PremiumItem) item;
            TextView textView = (TextView) this.itemView.findViewById(ViewIds.title);
            String str = "Premium";
            textView.setText(str);
            RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(ViewIds.bonus_list);
            // The same adapter instance is set on every bind.
            recyclerView.setAdapter(this.adapter);
            String str2 = "inventory size";
            // Rendered by VipBonusItem as "- inventory size: +50"; the other two become "+100%"
            // and "+50%". These values do not depend on isPremium.
            itemAdapter.a(new l_2[]{new VipBonusItem(str2, "50")});
            String str3 = "resource capacity";
            itemAdapter.a(new l_2[]{new VipBonusItem(str3, "100%")});
            String str4 = "extracting essence";
            itemAdapter.a(new l_2[]{new VipBonusItem(str4, "50%")});

            // Expanded when premium is already active
            if (premiumItem.isPremium()) {
                ((ExpandableLayout) this.itemView.findViewById(ViewIds.expandable_layout)).b(false);
            } else {
                ((ExpandableLayout) this.itemView.findViewById(ViewIds.expandable_layout)).a(false);
            }

            adapter.m();
            ((TextView) this.itemView.findViewById(ViewIds.button_buy)).setOnClickListener(new PremiumButtonListener(premiumItem));
        }

        /**
         * Sets the title to null and passes the bonus adapter that bind appends to through e().
         */
        @Override
        public void a(l_2 item) {
            TextView textView = (TextView) this.itemView.findViewById(ViewIds.title);
            textView.setText((CharSequence) null);
            itemAdapter.e();
        }
    }
}
