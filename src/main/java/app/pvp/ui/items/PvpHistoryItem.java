/*
 * A FastAdapter list item that shows one past PvP fight: the current player's name, the opponent,
 * the points after the fight and an outcome icon, label and colour. The constructor stores the
 * current user name alongside the PvpHistory record and fixes the view type and layout.
 * FastAdapter inflates that layout, builds the nested holder through getViewHolder, and then calls
 * bindView. bindView writes the names and points, then compares the record's end-of-fight code
 * with three BattleEventType codes to pick the outcome styling. unbindView clears the texts and
 * the icon before reuse but does not reset the points text colour.
 */
package app.pvp.ui.items;

import app.core.ViewIds;
import app.pvp.model.BattleEventType;
import app.pvp.model.PvpHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixritro.craftandfight.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class PvpHistoryItem extends com.mikepenz.fastadapter.items.AbstractItem<PvpHistoryItem.PvpHistoryViewHolder> {

    public final int typeId;
    public final int layoutId;
    public final PvpHistory history;
    /**
     * The player's own name is passed in separately because the history record only carries the
     * opponent's name.
     */
    public final String currentUserName;

    public PvpHistoryItem(@NotNull String currentUserName, @NotNull PvpHistory history) {
        this.currentUserName = currentUserName;
        this.history = history;
        typeId = R.id.pvp_history;
        layoutId = R.layout.item_pvp_history;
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
    public PvpHistoryViewHolder getViewHolder(@NotNull View v) {
        return new PvpHistoryViewHolder(v);
    }

    public static final class PvpHistoryViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
        public PvpHistoryViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(@NotNull com.mikepenz.fastadapter.IItem item, @NotNull List payloads) {
            final PvpHistoryItem pvpHistoryItem = (PvpHistoryItem) item;

            TextView currentUserName = itemView.findViewById(ViewIds.user_name);
            currentUserName.setText(pvpHistoryItem.currentUserName);

            TextView opponentUserName = itemView.findViewById(ViewIds.opponent_user_name);
            opponentUserName.setText(pvpHistoryItem.history.getOpponentUserName());

            TextView pointsAfterFight = itemView.findViewById(ViewIds.points_after_fight);
            // Points after the fight get a "pts: " prefix, e.g. 1200 shows as "pts: 1200".
            pointsAfterFight.setText("pts: " + pvpHistoryItem.history.getPointsAfterFight());

            // DEAD shows the dead icon and the lost label. END_OF_FIGHT shows the fight icon and
            // the won label. DRAW shows the fight icon and the draw label. Any other code leaves
            // the icon and label as unbindView left them, which is empty, and keeps the previous
            // colour.
            int typeOfEndFight = pvpHistoryItem.history.getTypeOfEndFight();
            if (typeOfEndFight == BattleEventType.DEAD.code) {
                ImageView fightStatusImage = itemView.findViewById(ViewIds.fight_status_image);
                fightStatusImage.setImageResource(R.drawable.ic_dead);

                TextView fightStatusDescription = itemView.findViewById(ViewIds.fight_status_text);
                fightStatusDescription.setText(R.string.pvp_you_lost);

                TextView points = itemView.findViewById(ViewIds.points_after_fight);
                // The colour has to be set in each branch because unbindView never resets it, so a
                // recycled row would otherwise keep the last outcome's colour.
                points.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.negative_progression));
            } else if (typeOfEndFight == BattleEventType.END_OF_FIGHT.code) {
                ImageView fightStatusImage = itemView.findViewById(ViewIds.fight_status_image);
                fightStatusImage.setImageResource(R.drawable.ic_fight);

                TextView fightStatusDescription = itemView.findViewById(ViewIds.fight_status_text);
                fightStatusDescription.setText(R.string.pvp_you_won);

                TextView points = itemView.findViewById(ViewIds.points_after_fight);
                points.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.positive_progression));
            } else if (typeOfEndFight == BattleEventType.DRAW.code) {
                ImageView fightStatusImage = itemView.findViewById(ViewIds.fight_status_image);
                fightStatusImage.setImageResource(R.drawable.ic_fight);

                TextView fightStatusDescription = itemView.findViewById(ViewIds.fight_status_text);
                fightStatusDescription.setText(R.string.pvp_draw);

                TextView points = itemView.findViewById(ViewIds.points_after_fight);
                // A draw uses the same negative colour as a loss, so only a win is shown in the
                // positive colour.
                points.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.negative_progression));
            }
        }

        @Override
        public void unbindView(@NotNull com.mikepenz.fastadapter.IItem item) {
            TextView currentUserName = itemView.findViewById(ViewIds.user_name);
            currentUserName.setText(null);

            TextView opponentUserName = itemView.findViewById(ViewIds.opponent_user_name);
            opponentUserName.setText(null);

            // This clears the outcome label, not the points field, even though the local variable
            // is named pointsAfterFight.
            TextView pointsAfterFight = itemView.findViewById(ViewIds.fight_status_text);
            pointsAfterFight.setText(null);

            TextView points = itemView.findViewById(ViewIds.points_after_fight);
            points.setText(null);

            ImageView fightStatusImage = itemView.findViewById(ViewIds.fight_status_image);
            // Setting a null drawable removes the icon, so an unmatched end-of-fight code binds
            // with no outcome image.
            fightStatusImage.setImageDrawable(null);
        }
    }
}
