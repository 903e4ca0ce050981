/*
 * Describes a FastAdapter row for the versus entry of a battle log, showing the event image and
 * the two players' names. The item pairs the viewing user's id with the move. Binding orders the
 * names by comparing the versus record's user id with that id, so the viewer's own name lands in
 * the first slot when the viewer is one of the two players. Unbinding clears the image and both
 * names.
 */
package app.fight.battlelog.adapter;

import app.core.ViewIds;
import app.logout.ImageLoader;
import app.pvp.model.BattleLogMove;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import java.util.List;

public final class VersusBattleLogItem extends AbstractItem<VersusBattleLogItem.VersusBattleLogViewHolder> {
  public final int typeId;
  public final int layoutId;
  public final BattleLogMove move;
  /**
   * Id of the user the log is shown to, matched against the versus record's user id to order the
   * names.
   */
  public final long userId;

  public VersusBattleLogItem(long userId, BattleLogMove battleLogMove) {
    super();
    this.userId = userId;
    this.move = battleLogMove;
    this.typeId = R.id.pvp_versus_battle_log_type;
    this.layoutId = R.layout.item_versus_battle_log;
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
  public VersusBattleLogItem.VersusBattleLogViewHolder getViewHolder(View view) {
    return new VersusBattleLogItem.VersusBattleLogViewHolder(view);
  }

  public static final class VersusBattleLogViewHolder extends FastAdapter.ViewHolder {
    public VersusBattleLogViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void bindView(IItem item, List payloads) {
      BattleLogMove move = ((VersusBattleLogItem)item).move;
      String imageUrl = move.getEvent().getImageUrl();
      View view = this.itemView;
      ImageView image = (ImageView)view.findViewById(ViewIds.image);
      ImageLoader.load(imageUrl, image);
      TextView name;
      // Example: a versus record with user id 7, user name A and opponent name B shows A then B to
      // viewer 7, and B then A to any other viewer.
      if (move.getVersus().getUserId() == ((VersusBattleLogItem)item).userId) {
        view = this.itemView;
        name = (TextView)view.findViewById(ViewIds.first_user_name);
        name.setText(move.getVersus().getUserName());
        view = this.itemView;
        name = (TextView)view.findViewById(ViewIds.second_user_name);
        name.setText(move.getVersus().getOpponentName());
      } else {
        view = this.itemView;
        name = (TextView)view.findViewById(ViewIds.first_user_name);
        name.setText(move.getVersus().getOpponentName());
        view = this.itemView;
        name = (TextView)view.findViewById(ViewIds.second_user_name);
        name.setText(move.getVersus().getUserName());
      }

    }

    @Override
    public void unbindView(IItem item) {
      // Clearing all three views keeps a reused row from showing the previous players' names or
      // image.
      View view = this.itemView;
      ImageView image = (ImageView)view.findViewById(ViewIds.image);
      image.setImageDrawable(null);
      view = this.itemView;
      TextView name = (TextView)view.findViewById(ViewIds.first_user_name);
      name.setText(null);
      view = this.itemView;
      name = (TextView)view.findViewById(ViewIds.second_user_name);
      name.setText(null);
    }
  }
}
