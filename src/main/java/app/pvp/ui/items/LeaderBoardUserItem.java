/*
 * A FastAdapter list item that renders one LeaderBoardUser as a header row with rank, points, name
 * and level. The constructor stores the user and picks the view type and the header layout.
 * FastAdapter inflates that layout, wraps it in the nested holder through getViewHolder, and calls
 * bindView to fill the row. bindView also makes the rank container visible on each bind.
 * unbindView blanks the four text fields before the holder is reused but leaves that container's
 * visibility as it is. The holder reads all values from the item passed to bindView, so it keeps
 * no state of its own between binds.
 */
package app.pvp.ui.items;

import app.core.ViewIds;
import app.pvp.model.LeaderBoardUser;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixritro.craftandfight.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class LeaderBoardUserItem extends com.mikepenz.fastadapter.items.AbstractItem<LeaderBoardUserItem.UserItemViewHolder> {

    public final LeaderBoardUser user;
    public final int typeId;
    public final int layoutId;

    public LeaderBoardUserItem(@NotNull LeaderBoardUser user) {
        this.user = user;
        // The view type comes from a different id than the layout name suggests, and it must stay
        // distinct from the other row types' ids.
        typeId = R.id.pvp_leader_board_character_stats;
        layoutId = R.layout.item_pvp_leader_board_character_stats_header;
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
    public UserItemViewHolder getViewHolder(@NotNull View v) {
        return new UserItemViewHolder(v);
    }

    public static final class UserItemViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
        public UserItemViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(@NotNull com.mikepenz.fastadapter.IItem item, @NotNull List payloads) {
            final LeaderBoardUserItem pvpHistoryItem = (LeaderBoardUserItem) item;

            ConstraintLayout rankLayout = itemView.findViewById(ViewIds.text_rank_layout);
            // Visibility is set on every bind because a reused view may arrive with the container
            // hidden, and unbindView never restores it.
            rankLayout.setVisibility(View.VISIBLE);

            TextView rank = itemView.findViewById(ViewIds.user_rank);
            // Rank is prefixed with "#", e.g. rank 3 shows as "#3".
            rank.setText("#" + pvpHistoryItem.user.getRank());

            TextView point = itemView.findViewById(ViewIds.user_points);
            // Points get a literal "pts: " prefix, e.g. 150 shows as "pts: 150".
            point.setText("pts: " + pvpHistoryItem.user.getPoints());

            TextView userName = itemView.findViewById(ViewIds.user_name);
            userName.setText(pvpHistoryItem.user.getUserName());

            TextView level = itemView.findViewById(ViewIds.user_level);
            // The level text comes from the R.string.level resource with the user's level as its
            // format argument, so wording and placement follow that resource.
            level.setText(itemView.getResources().getString(R.string.level, pvpHistoryItem.user.getUserLvl()));

        }

        @Override
        public void unbindView(@NotNull com.mikepenz.fastadapter.IItem item) {
            // Only the text fields are cleared; the rank container's visibility is left unchanged.
            TextView rank = itemView.findViewById(ViewIds.user_rank);
            rank.setText(null);

            TextView point = itemView.findViewById(ViewIds.user_points);
            point.setText(null);

            TextView userName = itemView.findViewById(ViewIds.user_name);
            userName.setText(null);

            TextView level = itemView.findViewById(ViewIds.user_level);
            level.setText(null);
        }
    }
}
