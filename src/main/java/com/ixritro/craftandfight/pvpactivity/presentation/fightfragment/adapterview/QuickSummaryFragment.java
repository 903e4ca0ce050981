/*
 * Shows the outcome of one battle move: the event image, a won, draw or lost title, the current
 * player's leaderboard points with their change, and a button that returns to the previous
 * destination. setBattleLogMove must be called before the view is created, because the fields are
 * read only in onViewCreated. If either field is missing, the content views keep their layout
 * defaults and only the button is wired.
 */
package com.ixritro.craftandfight.pvpactivity.presentation.fightfragment.adapterview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import app.core.ViewIds;
import app.pvp.model.BattleLogMove;
import app.pvp.model.BattleUsersPoints;
import app.logout.ImageLoader;

import com.ixritro.craftandfight.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class QuickSummaryFragment extends Fragment {
    /**
     * Boxed so that null means the move has not been set yet.
     */
    public Long currentPlayerId;
    public BattleLogMove battleLogMove;
    public HashMap viewCache;

    /**
     * Only stores the values; an already created view is not updated.
     */
    public final void setBattleLogMove(long playerId, BattleLogMove battleLogMove) {
        Intrinsics.checkParameterIsNotNull(battleLogMove, "battleLogMove");
        this.currentPlayerId = Long.valueOf(playerId);
        this.battleLogMove = battleLogMove;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_battle_log_summary, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Long l;
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // If the player id or the move is null, all content steps are skipped, but the button
        // listener below is still set.
        Long l2 = this.currentPlayerId;
        if (l2 != null) {
            long longValue = l2.longValue();
            BattleLogMove move = this.battleLogMove;
            if (move != null) {
                String image = move.getEvent().getImageUrl();
                ImageView imageView = (ImageView) findCachedView(ViewIds.image);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "image");
                ImageLoader.loadImage(image, imageView);
                // Example with current player 7: move user 7 shows the win text, user -1 the draw
                // text, and any other id, such as 12, the loss text.
                if (move.getUserId() == longValue) {
                    TextView textView = (TextView) findCachedView(ViewIds.title);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "title");
                    Context context = getContext();
                    // When the fragment has no context, the title is set to null and shows empty.
                    textView.setText(context != null ? context.getString(R.string.pvp_you_won) : null);
                } else if (move.getUserId() == longValue || move.getUserId() == -1) {
                    TextView textView2 = (TextView) findCachedView(ViewIds.title);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "title");
                    Context context2 = getContext();
                    textView2.setText(context2 != null ? context2.getString(R.string.pvp_draw) : null);
                } else {
                    TextView textView3 = (TextView) findCachedView(ViewIds.title);
                    Intrinsics.checkExpressionValueIsNotNull(textView3, "title");
                    Context context3 = getContext();
                    textView3.setText(context3 != null ? context3.getString(R.string.pvp_you_lost) : null);
                }

                // When the move carries no points, the points and progress views keep their layout
                // defaults.
                BattleUsersPoints leaderBoardPoints = move.getLeaderBoardPoints();
                BattleUsersPoints battleUsersPoints = leaderBoardPoints;
                if (battleUsersPoints != null) {
                    // Show the points of whichever side the current player is on
                    l = this.currentPlayerId;
                    // Picks the first user's values only when the current player id equals
                    // getFirstUserId(); any other id, including one matching neither side, gets
                    // the second user's values.
                    int firstUserPoints = ((l == null || l.longValue() != battleUsersPoints.getFirstUserId()) ? battleUsersPoints.getSecondUserPoints() : battleUsersPoints.getFirstUserPoints());
                    l = this.currentPlayerId;
                    int firstUserProgress = ((l == null || l.longValue() != battleUsersPoints.getFirstUserId()) ? battleUsersPoints.getSecondUserProgress() : battleUsersPoints.getFirstUserProgress());
                    TextView textView4 = (TextView) findCachedView(ViewIds.message);
                    Intrinsics.checkExpressionValueIsNotNull(textView4, "message");
                    Context context4 = getContext();
                    textView4.setText(context4 != null ? context4.getString(R.string.pvp_current_points) : null);
                    TextView textView5 = (TextView) findCachedView(ViewIds.message_points);
                    Intrinsics.checkExpressionValueIsNotNull(textView5, "message_points");
                    textView5.setText(String.valueOf(firstUserPoints));
                    // Zero counts as a gain: progress 0 shows " (+0)" in the positive color, while
                    // -5 shows " (-5)", the minus coming from the number itself.
                    if (firstUserProgress >= 0) {
                        TextView textView6 = (TextView) findCachedView(ViewIds.points_progress_message);
                        Context context5 = getContext();
                        if (context5 != null) {
                            textView6.setTextColor(ContextCompat.getColor(context5, R.color.positive_progression));
                            TextView textView7 = (TextView) findCachedView(ViewIds.points_progress_message);
                            Intrinsics.checkExpressionValueIsNotNull(textView7, "points_progress_message");
                            textView7.setText(" (+" + firstUserProgress + ')');
                        } else {
                            // Without a context, the Kotlin intrinsic throws NullPointerException
                            // here, so the throw that follows is never reached.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        TextView textView8 = (TextView) findCachedView(ViewIds.points_progress_message);
                        Context context6 = getContext();
                        if (context6 != null) {
                            textView8.setTextColor(ContextCompat.getColor(context6, R.color.negative_progression));
                            TextView textView9 = (TextView) findCachedView(ViewIds.points_progress_message);
                            Intrinsics.checkExpressionValueIsNotNull(textView9, "points_progress_message");
                            textView9.setText(" (" + firstUserProgress + ')');
                        } else {
                            // Same as the positive branch: a missing context ends the method with
                            // NullPointerException.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }
            }
        }
        ((TextView) findCachedView(ViewIds.button_next_opponent)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Goes up to the parent destination; the listener is attached even when no move
                // was set.
                FragmentKt.findNavController(QuickSummaryFragment.this).navigateUp();
            }
        });
    }

    /**
     * Returns null without caching while the fragment has no view, so a later call retries the
     * lookup.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stale views are dropped so a recreated view is looked up afresh.
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
