/*
 * Renders one daily quest as a FastAdapter list row. QuestItem wraps a Quest together with the
 * full list of known currency types. Each time a row is bound, its QuestViewHolder fills in the
 * title, name and progress and rebuilds a nested reward list. For every currency reward, the
 * holder finds the first currency type with the same item type and wraps the pair in a RewardItem,
 * which the holder's own nested adapter displays. Binding also switches the row between the
 * finished and unfinished looks. Unbinding clears the texts and rewards, so a recycled row shows
 * nothing stale.
 */
package app.quests.items;

import com.mikepenz.fastadapter.IItem;

import app.core.ViewIds;
import app.model.currency.ShopItemInfo;
import app.quests.model.Quest;
import app.quests.model.QuestCurrencyReward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.R;
import com.ixritro.expandablelayout.ExpandableLayout;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class QuestItem extends com.mikepenz.fastadapter.items.AbstractItem<QuestItem.QuestViewHolder> {

    public final Quest quest;
    /**
     * Shared lookup table for every reward of this quest. It is searched from the start on every
     * bind, so its order decides which entry wins when several entries share a type.
     */
    public final List<ShopItemInfo> currencyTypes;
    /**
     * Every QuestItem has the same id, so FastAdapter treats all quest rows as one view type and
     * recycles them among each other.
     */
    public final int typeId;
    public final int layoutRes;

    /**
     * Both arguments are required. A null fails here with a NullPointerException named after the
     * parameter, not later during binding.
     */
    public QuestItem(Quest quest, List<ShopItemInfo> currenciesTypes) {
        if(quest == null) throw new NullPointerException("quest");
        if(currenciesTypes == null) throw new NullPointerException("currenciesTypes");

        this.quest = quest;
        this.currencyTypes = currenciesTypes;
        typeId = R.id.quest_item;
        layoutRes = R.layout.item_quest;
    }

    @Override
    public int getType() {
        return typeId;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public QuestViewHolder getViewHolder(View v) {
        return new QuestViewHolder(v);
    }

    public static final class QuestViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<QuestItem> {

        /**
         * Each holder creates its own reward adapter once and reuses it on every bind; binding
         * refills its items rather than replacing the adapter.
         */
        public final com.mikepenz.fastadapter.adapters.ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> rewardItems = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        public final com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> rewardAdapter = com.mikepenz.fastadapter.FastAdapter.with(rewardItems);

        public QuestViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(QuestItem item, List payloads) {
            TextView title = itemView.findViewById(ViewIds.quest_title);
            title.setText(item.quest.getTitle());

            TextView message = itemView.findViewById(ViewIds.quest_message);
            message.setText(item.quest.getName());

            TextView progress = itemView.findViewById(ViewIds.progress);
            StringBuilder builder = new StringBuilder();
            // Progress is shown as current/target; for example, progress 3 and target 5 give
            // "3/5".
            builder.append(item.quest.getProgress()).append('/').append(item.quest.getProgressToFinish());
            progress.setText(builder.toString());

            RecyclerView list = itemView.findViewById(ViewIds.reward_list);
            // The nested list is pointed at this holder's adapter on every bind, before its items
            // are refilled below.
            list.setAdapter(rewardAdapter);

            // Clearing first drops the rewards of whatever quest this recycled row showed before.
            // A null reward list leaves the nested list empty.
            rewardItems.clear();
            List<QuestCurrencyReward> rewards = item.quest.getCurrencyRewards();
            if(rewards != null) {
                for(QuestCurrencyReward reward : rewards) {
                    ShopItemInfo currencyType;
                    try {
                        // first currency type whose type matches the reward's type
                        Iterator<ShopItemInfo> iterator = item.currencyTypes.iterator();
                        ShopItemInfo candidate;
                        // Walks the currency types until a candidate's item type matches the
                        // reward's. Running out of candidates throws instead of yielding null.
                        do {
                            if(!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            candidate = iterator.next();
                        } while(candidate.getTypeOfItem() != reward.getTypeOfItem());
                        currencyType = candidate;
                    } catch (Exception e) {
                        throw new IllegalStateException("no currency type for selected attachment");
                    }
                    rewardItems.add(new IItem[]{new RewardItem(reward, currencyType)});
                }
            }
            // The nested adapter is notified once, after all rewards have been added.
            rewardAdapter.notifyAdapterDataSetChanged();

            // A finished quest expands the finished section, shows the finished icon and hides the
            // progress text. An unfinished quest reverses all three, which a recycled row needs
            // because it may have shown a finished quest before.
            if(item.quest.isFinished()) {
                ExpandableLayout finishedQuestExpandableLayout = itemView.findViewById(ViewIds.finished_quest_expandable_layout);
                finishedQuestExpandableLayout.expand();

                ImageView finishedIcon = itemView.findViewById(ViewIds.finished_icon);
                finishedIcon.setVisibility(View.VISIBLE);

                TextView progressLabel = itemView.findViewById(ViewIds.progress);
                progressLabel.setVisibility(View.GONE);
            }
            else {
                ExpandableLayout finishedQuestExpandableLayout = itemView.findViewById(ViewIds.finished_quest_expandable_layout);
                finishedQuestExpandableLayout.collapse(false);

                ImageView finishedIcon = itemView.findViewById(ViewIds.finished_icon);
                finishedIcon.setVisibility(View.GONE);

                TextView progressLabel = itemView.findViewById(ViewIds.progress);
                progressLabel.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void unbindView(QuestItem item) {
            TextView title = itemView.findViewById(ViewIds.quest_title);
            title.setText(null);

            TextView message = itemView.findViewById(ViewIds.quest_message);
            message.setText(null);

            TextView progress = itemView.findViewById(ViewIds.progress);
            progress.setText(null);

            rewardItems.clear();
        }
    }
}
