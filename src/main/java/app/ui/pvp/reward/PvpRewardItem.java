/*
 * FastAdapter list item for one weekly reward tier. It shows the tier's position text above an
 * expandable nested list of rewards. Each view holder owns its own ItemAdapter and FastAdapter.
 * bindView attaches that adapter to the inner RecyclerView and expands or collapses the layout
 * according to the item's expanded flag. It then refills the inner list with a single
 * CurrencyRewardItem built from the same reward and currency. unbindView clears the text and the
 * inner list, so a recycled holder starts empty.
 */
package app.ui.pvp.reward;

import app.core.ViewIds;
import app.model.currency.ShopItemInfo;
import app.pvp.model.WeeklyReward;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.R;
import com.ixritro.expandablelayout.ExpandableLayout;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class PvpRewardItem extends AbstractItem<PvpRewardItem.PvpRewardViewHolder> {

  @NotNull public final WeeklyReward reward;
  @NotNull public final ShopItemInfo currency;
  public final boolean expanded;

  public PvpRewardItem(@NotNull WeeklyReward reward, @NotNull ShopItemInfo currency, boolean expanded) {
    super();
    this.reward = reward;
    this.currency = currency;
    this.expanded = expanded;
  }

  @NotNull public static final WeeklyReward getReward(PvpRewardItem item){
    return item.reward;
  }

  @Override public int getType() {
    return R.id.pvp_reward_item_id;
  }

  @Override public int getLayoutRes() {
    return R.layout.item_pvp_reward;
  }

  @NotNull @Override public PvpRewardItem.PvpRewardViewHolder getViewHolder(@NotNull View v) {
    return new PvpRewardItem.PvpRewardViewHolder(v);
  }

  @SuppressLint("SetTextI18n")
  public static final class PvpRewardViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {

    /**
     * Both adapters are created once per holder, so the nested adapter survives rebinding and
     * bindView only replaces its contents.
     */
    public final com.mikepenz.fastadapter.adapters.ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
    public final com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapter = com.mikepenz.fastadapter.FastAdapter.with(itemAdapter);

    public PvpRewardViewHolder(@NotNull View itemView) {
      super(itemView);
    }

    @Override
    public void bindView(@NotNull IItem listItem, @NotNull List payloads) {
      PvpRewardItem item = (PvpRewardItem) listItem;
      ((TextView) itemView.findViewById(ViewIds.tvposition)).setText(item.reward.getDescription() + " position");

      ((RecyclerView) itemView.findViewById(ViewIds.reward_list)).setAdapter(fastAdapter);

      // The expanded state comes from the item, not the holder, so a reused holder shows whatever
      // state the newly bound item asks for.
      if(item.expanded) {
        ((ExpandableLayout) itemView.findViewById(ViewIds.reward_list_expandable_layout)).expand();
      } else {
        ((ExpandableLayout) itemView.findViewById(ViewIds.reward_list_expandable_layout)).collapse();
      }

      // Clearing first keeps the inner list at exactly one entry, even if the holder is bound
      // again without an unbind in between.
      itemAdapter.clear();
      itemAdapter.add(new IItem[]{new CurrencyRewardItem(item.reward, item.currency)});
      fastAdapter.notifyAdapterDataSetChanged();
    }

    @Override
    public void unbindView(@NotNull IItem item) {
      ((TextView) itemView.findViewById(ViewIds.tvposition)).setText(null);
      itemAdapter.clear();
    }
  }
}
