/*
 * Describes a FastAdapter row for an ordinary battle log move, drawn on the side of whichever user
 * made it. The item pairs the viewing user's id with the move. Binding shows the main-user layout
 * with the first image and info views when the move is the viewing user's own, and otherwise the
 * opponent layout with the second ones. In both cases it writes the two hit point counters through
 * showHpForUser and showHitPoints. Unbinding hides both layouts and clears every image and text,
 * so each bind has to set visibility again.
 */
package app.fight.battlelog.adapter;

import app.core.ViewIds;
import app.logout.ImageLoader;
import app.pvp.model.BattleLogMove;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.FastAdapter.ViewHolder;
import com.mikepenz.fastadapter.items.AbstractItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixritro.craftandfight.R;

import java.util.List;

public final class GenericBattleLogItem extends AbstractItem<GenericBattleLogItem.GenericBattleLogViewHolder> {
  public final int typeId;
  public final int layoutId;
  /**
   * Id of the user the log is shown to. It picks the side the move is drawn on and the order of
   * the hit point counters.
   */
  public final long userId;
  public final BattleLogMove move;

  public GenericBattleLogItem(long userId, BattleLogMove battleLogMove) {
    super();
    this.userId = userId;
    this.move = battleLogMove;
    this.typeId = R.id.pvp_generic_battle_log_type;
    this.layoutId = R.layout.item_generic_battle_log;
  }

  @Override
  public int getType() {
    return this.typeId;
  }

  @Override
  public int getLayoutRes() {
    return this.layoutId;
  }

  @Override
  public GenericBattleLogItem.GenericBattleLogViewHolder getViewHolder(View view) {
    return new GenericBattleLogItem.GenericBattleLogViewHolder(view);
  }

  public static final class GenericBattleLogViewHolder extends ViewHolder {
    public GenericBattleLogViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void bindView(IItem item, List payloads) {
      String imageUrl;
      ImageView image;
      BattleLogMove move;
      TextView info;
      View view;
      ConstraintLayout layout;
      // A move whose user id equals the viewing user's id goes to the main-user layout; any other
      // id goes to the opponent layout.
      if (((GenericBattleLogItem)item).userId == ((GenericBattleLogItem)item).move.getUserId()) {
        view = this.itemView;
        layout = (ConstraintLayout)view.findViewById(ViewIds.opponent_user_layout);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so only one of the two layouts takes
        // space in the row.
        layout.setVisibility(8);
        view = this.itemView;
        layout = (ConstraintLayout)view.findViewById(ViewIds.main_user_layout);
        layout.setVisibility(0);
        move = ((GenericBattleLogItem)item).move;
        // The counters are written on both branches, so they reflect this move's hit points
        // whichever side the move is drawn on.
        this.showHpForUser(((GenericBattleLogItem)item).userId, move);
        imageUrl = move.getEvent().getImageUrl();
        view = this.itemView;
        image = (ImageView)view.findViewById(ViewIds.first_image);
        ImageLoader.load(imageUrl, image);
        view = this.itemView;
        info = (TextView)view.findViewById(ViewIds.first_info);
        info.setText(move.getInfo());
      } else {
        view = this.itemView;
        layout = (ConstraintLayout)view.findViewById(ViewIds.main_user_layout);
        layout.setVisibility(8);
        view = this.itemView;
        layout = (ConstraintLayout)view.findViewById(ViewIds.opponent_user_layout);
        layout.setVisibility(0);
        move = ((GenericBattleLogItem)item).move;
        this.showHpForUser(((GenericBattleLogItem)item).userId, move);
        imageUrl = move.getEvent().getImageUrl();
        view = this.itemView;
        image = (ImageView)view.findViewById(ViewIds.second_image);
        ImageLoader.load(imageUrl, image);
        view = this.itemView;
        info = (TextView)view.findViewById(ViewIds.second_info);
        info.setText(move.getInfo());
      }

    }

    @Override
    public void unbindView(IItem item) {
      // Both layouts end up hidden and all six views are emptied. Because bindView shows exactly
      // one layout again, dropping either visibility call there would leave a blank or doubled
      // row.
      View view = this.itemView;
      ConstraintLayout layout = (ConstraintLayout)view.findViewById(ViewIds.main_user_layout);
      layout.setVisibility(8);
      view = this.itemView;
      layout = (ConstraintLayout)view.findViewById(ViewIds.opponent_user_layout);
      layout.setVisibility(8);
      view = this.itemView;
      ImageView image = (ImageView)view.findViewById(ViewIds.first_image);
      image.setImageDrawable(null);
      view = this.itemView;
      image = (ImageView)view.findViewById(ViewIds.second_image);
      image.setImageDrawable(null);
      view = this.itemView;
      TextView text = (TextView)view.findViewById(ViewIds.first_info);
      text.setText(null);
      view = this.itemView;
      text = (TextView)view.findViewById(ViewIds.second_info);
      text.setText(null);
      view = this.itemView;
      text = (TextView)view.findViewById(ViewIds.first_user_hp);
      text.setText(null);
      view = this.itemView;
      text = (TextView)view.findViewById(ViewIds.second_user_hp);
      text.setText(null);
    }

    // the given user's hit points go first, the other user's second
    public final void showHpForUser(long userId, BattleLogMove move) {
      // The hit points carry their own user id, so the two values are swapped when they were
      // recorded from the other player's side. Example: hit points for user 7 with 40 own and 25
      // opponent show 40 then 25 to viewer 7, and 25 then 40 to viewer 9.
      if (move.getHitPoints().getUserId() == userId) {
        this.showHitPoints(move.getHitPoints().getUserHp(), move.getHitPoints().getOpponentHp());
      } else {
        this.showHitPoints(move.getHitPoints().getOpponentHp(), move.getHitPoints().getUserHp());
      }

    }

    public final void showHitPoints(int firstHp, int secondHp) {
      View view = this.itemView;
      TextView hpText = (TextView)view.findViewById(ViewIds.first_user_hp);
      // Values are written as plain decimal text with no bounds applied, so a negative number
      // shows as is.
      hpText.setText(String.valueOf(firstHp));
      view = this.itemView;
      hpText = (TextView)view.findViewById(ViewIds.second_user_hp);
      hpText.setText(String.valueOf(secondHp));
    }
  }
}
