/*
 * FastAdapter list row that shows a user's name, level and HP in a small header layout. The item
 * holds the user and HP value fixed at construction. getViewHolder wraps the inflated view in
 * StatsHeaderHolder. The holder's bindView copies those values into three text views, and its
 * unbindView blanks them so a recycled row shows no stale text.
 */
package app.pvp.stats;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.core.ViewIds;
import app.model.user.User;

import com.mikepenz.fastadapter.IItem;

import com.ixritro.craftandfight.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StatsHeaderItem extends com.mikepenz.fastadapter.items.AbstractItem<StatsHeaderItem.StatsHeaderHolder> {

  private final User user;
  /**
   * Shown exactly as given through String.valueOf, so zero or negative values appear unchanged.
   */
  private final int hp;
  /**
   * Every instance has the same id, so the adapter treats all header rows as one view type and can
   * recycle them between each other.
   */
  private final int type;
  private final int layoutRes;

  public StatsHeaderItem(User user, int hp) {
    if (user == null) {
      Intrinsics.checkParameterIsNotNull(user, "user");
      throw null;
    }
    this.user = user;
    this.hp = hp;
    // getType returns this view id, and getLayoutRes returns the layout.
    type = R.id.pvp_small_user_header;
    layoutRes = R.layout.character_stats_header_small;
  }

  public final User getUser() {
    return user;
  }

  public final int getHp() {
    return hp;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public int getLayoutRes() {
    return layoutRes;
  }

  @Override
  public StatsHeaderHolder getViewHolder(View v) {
    if (v == null) {
      Intrinsics.checkParameterIsNotNull(v, "v");
      throw null;
    }
    return new StatsHeaderHolder(v);
  }

  public static final class StatsHeaderHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
    public StatsHeaderHolder(View itemView) {
      super(itemView);
      if (itemView == null) {
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        throw null;
      }
    }

    @Override
    public void bindView(IItem item, List payloads) {
      // The cast happens before the null check; a null item passes the cast and is then rejected.
      StatsHeaderItem headerItem = (StatsHeaderItem) item;
      if (headerItem == null) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        throw null;
      } else if (payloads == null) {
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        throw null;
      } else {
        TextView textView = (TextView)this.itemView.findViewById(ViewIds.user_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.user_name");
        textView.setText((CharSequence)headerItem.getUser().getUserName());
        textView = (TextView)this.itemView.findViewById(ViewIds.user_level);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.user_level");

        Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
        Context context = this.itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");

        // The user's level fills the level string resource's format argument, read through the
        // item view's context.
        textView.setText((CharSequence)context.getResources()
                .getString(R.string.level, new Object[]{headerItem.getUser().getUserLevel()}));

        textView = (TextView)this.itemView.findViewById(ViewIds.user_hp);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.user_hp");
        // HP is written as plain text with no resource formatting; an hp of 85 shows as 85.
        textView.setText(String.valueOf(headerItem.getHp()));
      }
    }

    @Override
    public void unbindView(IItem item) {
      if ((StatsHeaderItem) item == null) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        throw null;
      } else {
        TextView textView = (TextView)this.itemView.findViewById(ViewIds.user_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.user_name");
        textView.setText(null);

        textView = (TextView)this.itemView.findViewById(ViewIds.user_level);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.user_level");
        textView.setText(null);

        textView = (TextView)this.itemView.findViewById(ViewIds.user_hp);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.user_hp");
        textView.setText(null);
      }
    }
  }

}
