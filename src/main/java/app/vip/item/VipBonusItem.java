/*
 * Describes one bonus row shown inside the nested lists of VipLevelItem and PremiumItem, holding a
 * name and an optional value. FastAdapter builds a VipBonusViewHolder through getViewHolder. It
 * then calls bindView to fill the single text view and unbindView to clear it.
 */
package app.vip.item;

import app.core.ViewIds;

import com.mikepenz.fastadapter.IItem;

import android.view.View;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import java.util.List;

public final class VipBonusItem extends com.mikepenz.fastadapter.items.AbstractItem<VipBonusItem.VipBonusViewHolder> {
    public final int layoutRes = R.layout.item_text;
    public final int typeRes = R.id.vip_level_reward_item;
    public final String name;
    /**
     * Optional; null or an empty string shows the name alone.
     */
    public final String value;

    public VipBonusItem(String bonusName, String bonusValue) {
        this.name = bonusName;
        this.value = bonusValue;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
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
    public VipBonusViewHolder getViewHolder(View v) {
        return new VipBonusViewHolder(v);
    }

    public static final class VipBonusViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
        public VipBonusViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(IItem item, List payloads) {
            VipBonusItem vipBonusItem = (VipBonusItem) item;
            String value = vipBonusItem.getValue();

            // The value part is shown only when there is one
            if (!(value == null || value.length() == 0)) {
                // Example: ("extracting essence", "10%") renders as "- extracting essence: +10%";
                // the "+" is added here and is not part of the value.
                TextView textView = (TextView) this.itemView.findViewById(ViewIds.item_text);
                textView.setText("- " + vipBonusItem.getName() + ": +" + vipBonusItem.getValue());
            } else {
                // Example: ("multi crafting", null) renders as "- multi crafting"; an empty value
                // takes this branch too.
                TextView textView2 = (TextView) this.itemView.findViewById(ViewIds.item_text);
                textView2.setText("- " + vipBonusItem.getName());
            }

        }

        @Override
        public void unbindView(IItem item) {
            // Clears the text so a recycled row shows nothing until it is bound again.
            TextView textView = (TextView) this.itemView.findViewById(ViewIds.item_text);
            textView.setText((CharSequence) null);
        }
    }
}
