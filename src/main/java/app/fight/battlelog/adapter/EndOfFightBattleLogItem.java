/*
 * Describes a FastAdapter row for the final battle log entry, telling the viewing user whether
 * they won, lost or drew. The item pairs the viewing user's id with the move. Binding loads the
 * event image, then picks the title string by comparing the move's user id with that id.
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

public final class EndOfFightBattleLogItem extends AbstractItem<EndOfFightBattleLogItem.EndOfFightBattleLogViewHolder> {
  public final int typeId = R.id.pvp_end_of_fight_battle_log_type;
  public final int layoutId = R.layout.item_end_of_fight_battle_log;
  /**
   * Id of the user the log is shown to, compared against the move's user id to choose the title.
   */
  public final long userId;
  public final BattleLogMove move;

  public EndOfFightBattleLogItem(long userId, BattleLogMove battleLogMove) {
    super();
    this.userId = userId;
    this.move = battleLogMove;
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
  public EndOfFightBattleLogItem.EndOfFightBattleLogViewHolder getViewHolder(View view) {
    return new EndOfFightBattleLogItem.EndOfFightBattleLogViewHolder(view);
  }

  public static final class EndOfFightBattleLogViewHolder extends FastAdapter.ViewHolder {
    public EndOfFightBattleLogViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void bindView(IItem item, List payloads) {
      BattleLogMove move = ((EndOfFightBattleLogItem)item).move;
      String imageUrl = move.getEvent().getImageUrl();
      View view = this.itemView;
      ImageView image = (ImageView)view.findViewById(ViewIds.image);
      ImageLoader.load(imageUrl, image);
      // Example with viewing id 7: a move user id of 7 gives the won title, 9 gives the lost
      // title, and -1 falls through to the draw title.
      if (move.getUserId() == ((EndOfFightBattleLogItem)item).userId) {
        view = this.itemView;
        TextView wonTitle = (TextView)view.findViewById(ViewIds.title);
        view = this.itemView;
        wonTitle.setText(view.getContext().getString(R.string.pvp_you_won));
      } else if (move.getUserId() != ((EndOfFightBattleLogItem)item).userId && move.getUserId() != -1L) {
        // a user id of -1 marks a draw
        view = this.itemView;
        TextView lostTitle = (TextView)view.findViewById(ViewIds.title);
        view = this.itemView;
        lostTitle.setText(view.getContext().getString(R.string.pvp_you_lost));
      } else {
        view = this.itemView;
        TextView drawTitle = (TextView)view.findViewById(ViewIds.title);
        view = this.itemView;
        drawTitle.setText(view.getContext().getString(R.string.pvp_draw));
      }

    }

    /**
     * Nothing is reset here, but bindView sets both the image and the title on each bind, so a
     * reused row gets both overwritten.
     */
    @Override
    public void unbindView(IItem item) {
    }
  }
}
