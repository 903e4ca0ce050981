/*
 * Binds one leaderboard user as a FastAdapter row. The item holds the user and a highlight flag.
 * FastAdapter uses getType and getLayoutRes to pick and inflate the row layout, getViewHolder to
 * wrap it, bindView to fill it and unbindView before the view is reused. bindView shows either a
 * medal icon or the rank text, depending on the rank, then writes the name, level, weekly stats
 * and highlight colour; unbindView clears the texts and the rank image so a recycled row keeps
 * nothing of its last user.
 */
package app.ui.pvp.leaderboard;

import app.core.ViewIds;
import app.pvp.model.LeaderBoardUser;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ixritro.craftandfight.R;

import java.util.List;

public final class PvpLeaderboardItem extends AbstractItem<PvpLeaderboardItem.PvpLeaderboardViewHolder> {

    public final int typeId;
    public final int layoutId;
    /**
     * Source of every value the view holder writes; bindView dereferences it directly, so it must
     * not be null.
     */
    public final LeaderBoardUser user;
    /**
     * Picks the text colour of the name and level: selected_color when true, white otherwise.
     */
    public final boolean highlighted;

    public PvpLeaderboardItem(final LeaderBoardUser user, final boolean highlighted) {

        super();

        this.user = user;
        this.highlighted = highlighted;
        // getType returns this id and getLayoutRes returns this layout, the same for every row.
        this.typeId = R.id.pvp_leader_board;
        this.layoutId = R.layout.item_pvp_leader_board_user;
    }

    @Override
    public int getType() {
        return typeId;
    }

    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    /**
     * Wraps the view inflated from getLayoutRes; the holder keeps no per-item state and looks up
     * its child views on every bind.
     */
    @Override
    public PvpLeaderboardViewHolder getViewHolder(View v) {
        return new PvpLeaderboardViewHolder(v);
    }

    public static final class PvpLeaderboardViewHolder extends FastAdapter.ViewHolder {
        public PvpLeaderboardViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindView(IItem boundItem, List payloads) {
            // Assumes the bound item is a PvpLeaderboardItem; any other IItem makes this cast
            // throw ClassCastException.
            PvpLeaderboardItem item = (PvpLeaderboardItem) boundItem;
            // the first three places get a medal icon instead of the rank text
            switch (item.user.getRank()) {
                case 1:
                    showRankIcon(R.drawable.ic_pvp_first_place);
                    break;
                case 2:
                    showRankIcon(R.drawable.ic_pvp_second_place);
                    break;
                case 3:
                    showRankIcon(R.drawable.ic_pvp_third_place);
                    break;
                // Any rank other than 1, 2 or 3, including 0 or a negative value, lands here: the
                // text layout is shown and the icon layout hidden, so rank 7 with 120 points gives
                // "#7" and "pts: 120".
                default:
                    ViewGroup textRankLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.text_rank_layout);
                    textRankLayout.setVisibility(View.VISIBLE);
                    ViewGroup iconRankLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.icon_rank_layout);

                    iconRankLayout.setVisibility(View.GONE);

                    TextView userRank = (TextView) this.itemView.findViewById(ViewIds.user_rank);
                    userRank.setText("#" + item.user.getRank());

                    TextView userPoints = (TextView) this.itemView.findViewById(ViewIds.user_points);
                    userPoints.setText("pts: " + item.user.getPoints());
                    break;
            }

            // Name, level, highlight and stats are written for every rank, after the rank branch
            // has run.
            TextView userName = (TextView) this.itemView.findViewById(ViewIds.user_name);
            userName.setText(item.user.getUserName());

            TextView userLevel = (TextView) this.itemView.findViewById(ViewIds.user_level);
            // The level string resource is used as a format string, with the user level as its
            // argument.
            userLevel.setText(this.itemView.getResources().getString(R.string.level, item.user.getUserLvl()));

            // Both branches set a colour, so a recycled row that was highlighted goes back to
            // white.
            if (item.highlighted) {
                setHighlightColor(R.color.selected_color);
            } else {
                setHighlightColor(android.R.color.white);
            }

            // Weekly win, draw and loss counts, each prefixed with its letter, so 3 wins shows as
            // "w: 3".
            TextView wins = (TextView) this.itemView.findViewById(ViewIds.stat_wins);
            wins.setText("w: " + item.user.getWeeklyStatistics().getWins());
            TextView draws = (TextView) this.itemView.findViewById(ViewIds.stat_draws);
            draws.setText("d: " + item.user.getWeeklyStatistics().getDraws());
            TextView loses = (TextView) this.itemView.findViewById(ViewIds.stat_loses);
            loses.setText("l: " + item.user.getWeeklyStatistics().getLoses());
        }

        /**
         * Sets both layout visibilities on every call because a recycled row may last have been
         * bound through the text branch.
         */
        public final void showRankIcon(final int iconRes) {

            ViewGroup textRankLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.text_rank_layout);
            textRankLayout.setVisibility(View.GONE);
            ViewGroup iconRankLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.icon_rank_layout);
            iconRankLayout.setVisibility(View.VISIBLE);

            ((ImageView) this.itemView.findViewById(ViewIds.user_rank_image)).setImageResource(iconRes);
        }

        /**
         * Takes a colour resource id, not a colour value; it is resolved against the row's context
         * and applied to the name and level text only.
         */
        public final void setHighlightColor(final int color) {
            ((TextView) this.itemView.findViewById(ViewIds.user_name))
                    .setTextColor(ContextCompat.getColor(this.itemView.getContext(), color));
            ((TextView) this.itemView.findViewById(ViewIds.user_level))
                    .setTextColor(ContextCompat.getColor(this.itemView.getContext(), color));
        }


        /**
         * Clears every text and the rank image so a reused view shows nothing of its previous
         * user; the rank layouts' visibility is left alone because bindView sets both layouts
         * again.
         */
        @Override
        public void unbindView(IItem item) {
            TextView userRank = (TextView) this.itemView.findViewById(ViewIds.user_rank);
            userRank.setText(null);

            TextView userPoints = (TextView) this.itemView.findViewById(ViewIds.user_points);
            userPoints.setText(null);

            TextView userName = (TextView) this.itemView.findViewById(ViewIds.user_name);
            userName.setText(null);

            TextView userLevel = (TextView) this.itemView.findViewById(ViewIds.user_level);
            userLevel.setText(null);

            TextView wins = (TextView) this.itemView.findViewById(ViewIds.stat_wins);
            wins.setText(null);

            TextView draws = (TextView) this.itemView.findViewById(ViewIds.stat_draws);
            draws.setText(null);

            TextView loses = (TextView) this.itemView.findViewById(ViewIds.stat_loses);
            loses.setText(null);

            ((ImageView) this.itemView.findViewById(ViewIds.user_rank_image)).setImageDrawable(null);
        }
    }
}
