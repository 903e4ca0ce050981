/*
 * Describes a FastAdapter list row for a draw entry in the battle log. The item holds one move,
 * and its view holder fills an image from the move's event image URL and a text view from the
 * move's info, then blanks both when the row is recycled.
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

import com.ixritro.craftandfight.R;

import java.util.List;

public final class DrawBattleLogItem extends AbstractItem<DrawBattleLogItem.DrawBattleLogViewHolder> {
  public final int typeId;
  public final int layoutId;
  public final BattleLogMove move;

  public DrawBattleLogItem(BattleLogMove battleLogMove) {
    super();
    this.move = battleLogMove;
    // The type id keeps this row kind apart from the other battle log items, so the adapter only
    // reuses these holders for this layout.
    this.typeId = R.id.pvp_draw_battle_log_type;
    this.layoutId = R.layout.item_draw_battle_log;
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
  public DrawBattleLogItem.DrawBattleLogViewHolder getViewHolder(View view) {
    return new DrawBattleLogItem.DrawBattleLogViewHolder(view);
  }

  public static final class DrawBattleLogViewHolder extends ViewHolder {
    public DrawBattleLogViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void bindView(IItem item, List payloads) {
      BattleLogMove move = ((DrawBattleLogItem)item).move;
      String imageUrl = move.getEvent().getImageUrl();
      View view = this.itemView;
      ImageView image = (ImageView)view.findViewById(ViewIds.image);
      ImageLoader.load(imageUrl, image);
      view = this.itemView;
      TextView info = (TextView)view.findViewById(ViewIds.info);
      info.setText(move.getInfo());
    }

    @Override
    public void unbindView(IItem item) {
      View view = this.itemView;
      TextView info = (TextView)view.findViewById(ViewIds.info);
      // Clearing the text and image on unbind keeps a reused row from briefly showing the previous
      // move before its next bind.
      info.setText(null);
      view = this.itemView;
      ImageView image = (ImageView)view.findViewById(ViewIds.image);
      image.setImageDrawable(null);
    }
  }
}
