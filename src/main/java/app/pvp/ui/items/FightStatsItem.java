/*
 * A FastAdapter list item that shows the damage dealt from one PvpDamageRecord. The constructor
 * stores the record, which may be null, and fixes the view type and layout. FastAdapter builds the
 * nested holder through getViewHolder and then calls bindView to write the damage figure.
 * unbindView resets the figure to "0" so recycled rows start from a known value.
 */
package app.pvp.ui.items;

import app.core.ViewIds;
import app.pvp.model.PvpDamageRecord;

import android.view.View;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class FightStatsItem extends com.mikepenz.fastadapter.items.AbstractItem<FightStatsItem.FightStatsViewHolder> {

    public final int typeId;
    public final int layoutId;
    public final PvpDamageRecord stats;

    public FightStatsItem(PvpDamageRecord stats) {
        this.stats = stats;
        this.typeId = R.id.pvp_fight_stats;
        this.layoutId = R.layout.item_pvp_leader_board_fight_stats;
    }

    @Override
    public int getType() {
        return typeId;
    }

    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    @NotNull
    @Override
    public FightStatsViewHolder getViewHolder(@NotNull View v) {
        return new FightStatsViewHolder(v);
    }

    public static final class FightStatsViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
        public FightStatsViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(@NotNull com.mikepenz.fastadapter.IItem item, @NotNull List payloads) {
            final FightStatsItem fightStatsItem = (FightStatsItem) item;
            final PvpDamageRecord stats = fightStatsItem.stats;

            // With a null record nothing is written, and the field keeps its prior text, which is
            // "0" once the row has been unbound.
            if (stats != null) {
                TextView damageValue = itemView.findViewById(ViewIds.damage_dealt_value);
                damageValue.setText(String.valueOf(stats.getDamageDealt()));
            }
        }

        @Override
        public void unbindView(@NotNull com.mikepenz.fastadapter.IItem item) {
            TextView damageValue = itemView.findViewById(ViewIds.damage_dealt_value);
            // The field is reset to "0" rather than cleared, so a row later bound with a null
            // record reads as zero damage.
            damageValue.setText("0");
        }
    }
}
