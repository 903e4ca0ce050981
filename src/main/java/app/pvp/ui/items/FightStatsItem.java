package app.pvp.ui.items;

import app.core.ViewIds;
import app.pvp.model.PvpDamageRecord;

import android.view.View;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Row showing the damage dealt from one record, which may be null.
 */
public final class FightStatsItem extends a.f.a.r.a_2<FightStatsItem.FightStatsViewHolder> {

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
    public int a() {
        return layoutId;
    }

    @NotNull
    @Override
    public FightStatsViewHolder a(@NotNull View v) {
        return new FightStatsViewHolder(v);
    }

    public static final class FightStatsViewHolder extends a.f.a.b.b_2 {
        public FightStatsViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        @Override
        public void a(@NotNull a.f.a.l_2 item, @NotNull List payloads) {
            final FightStatsItem fightStatsItem = (FightStatsItem) item;
            final PvpDamageRecord stats = fightStatsItem.stats;

            // A null record leaves the value as it stands: "0" after a reset, otherwise whatever
            // text the view already holds.
            if (stats != null) {
                TextView damageValue = itemView.findViewById(ViewIds.damage_dealt_value);
                damageValue.setText(String.valueOf(stats.getDamageDealt()));
            }
        }

        /**
         * Reset writes "0" rather than clearing, so a reused row with a null record shows zero.
         */
        @Override
        public void a(@NotNull a.f.a.l_2 item) {
            TextView damageValue = itemView.findViewById(ViewIds.damage_dealt_value);
            damageValue.setText("0");
        }
    }
}
