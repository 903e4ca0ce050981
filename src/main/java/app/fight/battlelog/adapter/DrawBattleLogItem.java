package app.fight.battlelog.adapter;

import app.core.ViewIds;
import app.logout.ImageLoader;
import app.pvp.model.BattleLogMove;
import a.f.a.l_2;
import a.f.a.b.b_2;
import a.f.a.r.a_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import java.util.List;

/**
 * Battle log row for a drawn move; it has no user id, so binding never compares players.
 */
public final class DrawBattleLogItem extends a_2<DrawBattleLogItem.DrawBattleLogViewHolder> {
  public final int typeId;
  public final int layoutId;
  public final BattleLogMove move;

  public DrawBattleLogItem(BattleLogMove battleLogMove) {
    super();
    this.move = battleLogMove;
    this.typeId = R.id.pvp_draw_battle_log_type;
    this.layoutId = R.layout.item_draw_battle_log;
  }

  @Override
  public int getType() {
    return this.typeId;
  }

  @Override
  public int a() {
    return this.layoutId;
  }

  @Override
  public DrawBattleLogItem.DrawBattleLogViewHolder a(View view) {
    return new DrawBattleLogItem.DrawBattleLogViewHolder(view);
  }

  public static final class DrawBattleLogViewHolder extends b_2 {
    public DrawBattleLogViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void a(l_2 item, List payloads) {
      // The cast throws ClassCastException if any other item type is bound to this holder.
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
    public void a(l_2 item) {
      // Clears the text and image set by the binding above, leaving an empty row.
      View view = this.itemView;
      TextView info = (TextView)view.findViewById(ViewIds.info);
      info.setText(null);
      view = this.itemView;
      ImageView image = (ImageView)view.findViewById(ViewIds.image);
      image.setImageDrawable(null);
    }
  }
}
