/*
 * A FastAdapter list item that shows one PvpStatistics value's wins, draws and losses as plain
 * numbers. The constructor stores the statistics and fixes the view type and layout resource.
 * FastAdapter inflates that layout and wraps it through getViewHolder in the nested holder. The
 * holder's bindView then writes the three counts into their text views, and unbindView blanks them
 * before the row is reused.
 */
package app.pvp.ui.items;

import app.core.ViewIds;
import app.pvp.model.PvpStatistics;

import android.view.View;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class CharacterStatsItem extends com.mikepenz.fastadapter.items.AbstractItem<CharacterStatsItem.CharacterStatsViewHolder> {

    /**
     * FastAdapter groups rows by this type, so it must differ from the other row kinds' ids when
     * they share an adapter.
     */
    public final int typeId;
    public final int layoutId;
    public final PvpStatistics stats;

    public CharacterStatsItem(@NotNull PvpStatistics stats) {
        this.stats = stats;
        this.typeId = R.id.pvp_stats;
        this.layoutId = R.layout.item_pvp_leader_board_character_stats;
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
    public CharacterStatsViewHolder getViewHolder(@NotNull View v) {
        return new CharacterStatsViewHolder(v);
    }

    public static final class CharacterStatsViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
        public CharacterStatsViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(@NotNull com.mikepenz.fastadapter.IItem item, @NotNull List payloads) {
            // The cast relies on the adapter binding this holder only to CharacterStatsItem rows
            // of the matching type.
            final CharacterStatsItem characterStatsItem = (CharacterStatsItem) item;
            final PvpStatistics stats = characterStatsItem.stats;

            TextView winsValue = itemView.findViewById(ViewIds.wins);
            // String.valueOf turns the count into text, e.g. 12 becomes "12"; passing the int
            // itself would make TextView look it up as a string resource id.
            winsValue.setText(String.valueOf(stats.getWins()));

            TextView drawValue = itemView.findViewById(ViewIds.draws);
            drawValue.setText(String.valueOf(stats.getDraws()));

            TextView losesValue = itemView.findViewById(ViewIds.lost);
            losesValue.setText(String.valueOf(stats.getLoses()));
        }

        @Override
        public void unbindView(@NotNull com.mikepenz.fastadapter.IItem item) {
            TextView winsValue = itemView.findViewById(ViewIds.wins);
            // Clearing each field stops a recycled row from briefly showing another row's counts.
            winsValue.setText(null);

            TextView drawValue = itemView.findViewById(ViewIds.draws);
            drawValue.setText(null);

            TextView losesValue = itemView.findViewById(ViewIds.lost);
            losesValue.setText(null);
        }
    }
}
