/*
 * Shows one expedition as a row with a title, message, success rate, formatted duration and a
 * nested list of currency icons. The item carries the expedition type, a bonus percentage and a
 * click action. FastAdapter builds an ExpeditionViewHolder for the inflated layout and calls
 * bindView. bindView reads everything from the expedition data, colors any bonus, fills the
 * holder-owned child adapter with CurrencyIconItem rows and routes clicks through
 * ExpeditionClickListener. unbindView blanks the texts and empties the child list before the view
 * is reused.
 */
package app.exploration.item;

import app.core.ViewIds;
import app.expedition.model.ExpeditionType;
import app.model.currency.ShopItemInfo;

import com.mikepenz.fastadapter.IItem;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * RecyclerView item for an expedition.
 *
 * @property expedition          expedition type, holding title and message
 * @property progressBonus       possible bonus on the success rate
 * @property onClickAction       action to perform when clicking the item
 */
public final
class ExpeditionItem
extends com.mikepenz.fastadapter.items.AbstractItem<ExpeditionItem.ExpeditionViewHolder> {

    public final ExpeditionType expedition;

    /**
     * Shown as a colored "+N%" only when it is above 0 and the base rate is not 100. Zero or a
     * negative value shows the plain rate.
     */
    public final long progressBonus;

    public final kotlin.jvm.functions.Function1<ExpeditionType, Unit> onClickAction;

    public final int viewType = R.id.expedition_item;
    public final int layoutRes = R.layout.item_exploration;


    /**
     * expeditionType and onClickAction are rejected when null. progressBonus is a primitive and is
     * not checked.
     */
    public ExpeditionItem(ExpeditionType expeditionType, long progressBonus,
                          final kotlin.jvm.functions.Function1<? super ExpeditionType, Unit> onClickAction) {
        super();

        if (expeditionType == null) {
            Intrinsics.checkParameterIsNotNull(expeditionType, "expeditionType");
            throw null;
        }
        if (onClickAction == null) {
            Intrinsics.checkParameterIsNotNull(onClickAction, "onClickAction");
            throw null;
        }

        expedition = expeditionType;

        this.progressBonus = progressBonus;

        this.onClickAction = (kotlin.jvm.functions.Function1<ExpeditionType, Unit>) onClickAction;
    }


    /**
     * Static accessor for the expedition field, used by bindView to reach the expedition type.
     */
    public static final ExpeditionType getExpedition(ExpeditionItem item) {
        return item.expedition;
    }


    @Override
    public int getType() {
        return viewType;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }


    @Override
    public ExpeditionViewHolder getViewHolder(View v) {

        if (v == null) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            throw null;
        }

        return new ExpeditionViewHolder(v);
    }


    /**
     * ViewHolder managing the UI interaction logic.
     */
    public final static
    class ExpeditionViewHolder
    extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {

        /**
         * Owned by the holder, so the nested list is created once per view; each bind clears and
         * refills it.
         */
        public final com.mikepenz.fastadapter.adapters.ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> childItems =
                new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        public final com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> childAdapter =
                com.mikepenz.fastadapter.FastAdapter.with(childItems);


        public ExpeditionViewHolder(View v) {
            super(v);

            if (v == null) {
                Intrinsics.checkParameterIsNotNull(v, "itemView");
                throw null;
            }
        }


        @Override
        public void bindView(IItem item, List payloads) {

            ExpeditionItem expeditionItem = (ExpeditionItem)item;

            if (expeditionItem == null) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                throw null;
            }

            if (payloads == null) {
                Intrinsics.checkParameterIsNotNull(payloads, "payloads");
                throw null;
            }

            ExpeditionType expeditionType = ExpeditionItem.getExpedition(expeditionItem);


            View v = itemView;
            Intrinsics.checkExpressionValueIsNotNull(v, "itemView");

            TextView titleView = v.findViewById(ViewIds.title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.title");
            titleView.setText(expeditionType.getExpedition().getTitle());

            TextView messageView = v.findViewById(ViewIds.message);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "itemView.message");
            messageView.setText(expeditionType.getExpedition().getMessage());

            TextView successRateView = v.findViewById(ViewIds.success_rate);
            Intrinsics.checkExpressionValueIsNotNull(successRateView, "itemView.success_rate");

            CharSequence successRateText;

            long progressBonus = expeditionItem.progressBonus;
            // add bonus information if present and the success rate is not already 100%
            if (progressBonus > 0 && expeditionType.getExpedition().getSuccessRate() != 100) {
                // With a rate of 60 and a bonus of 15, the text becomes "60%(+15%)", and only
                // "+15%" is colored.
                SpannableStringBuilder successRateBuilder = new SpannableStringBuilder()
                        .append(expeditionType.getExpedition().getSuccessRate() + "%")
                        .append("(");
                Intrinsics.checkExpressionValueIsNotNull(successRateBuilder, "SpannableStringBuilder()\u2026             .append(\"(\")");

                ForegroundColorSpan bonusColorSpan = new ForegroundColorSpan(
                        ContextCompat.getColor(v.getContext(), R.color.positive_progression));
                // Measured before the bonus is appended. For "60%(" it is 4, so the span covers
                // indexes 4 up to 8.
                int bonusStartIndex = successRateBuilder.length();
                successRateBuilder.append("+" + progressBonus + "%");
                successRateBuilder.setSpan(bonusColorSpan, bonusStartIndex, successRateBuilder.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // append returns the same builder, so successRateText is the spanned text that
                // still carries the color.
                successRateText = successRateBuilder.append(")");

                Intrinsics.checkExpressionValueIsNotNull(successRateText, "SpannableStringBuilder()\u2026             .append(\")\")");
            }
            else {
                successRateText = expeditionType.getExpedition().getSuccessRate() + "%";
            }

            successRateView.setText(successRateText);

            TextView durationView = v.findViewById(ViewIds.duration);
            Intrinsics.checkExpressionValueIsNotNull(durationView, "itemView.duration");
            long duration = expeditionType.getExpedition().getDuration();
            // The duration in milliseconds becomes an instant from the epoch, and its minutes
            // and seconds are printed.
            // Whole hours, if any, go before them.
            DateTime dt = DateTime.now(DateTimeZone.UTC).withMillis(duration);

            // 754000 ms gives "12:34" and 5430000 ms gives "1:30:30". 90000000 ms gives
            // "25:00:00", because mm counts only the minutes within the hour while the prefix is
            // total hours, with no zero padding.
            durationView.setText((duration < 3600000 ? "" : duration / 3600000 + ":") + dt.toString("mm:ss"));

            RecyclerView currencyIconList = v.findViewById(ViewIds.list);
            Intrinsics.checkExpressionValueIsNotNull(currencyIconList, "itemView.list");
            // Reattached on every bind; it is always this holder's own childAdapter.
            currencyIconList.setAdapter(childAdapter);

            // Cleared first so that icons from an expedition previously shown in this recycled
            // holder are not kept.
            childItems.clear();
            for (ShopItemInfo curr : expeditionType.getExpedition().getChildren())
                childItems.add(new IItem[] {new CurrencyIconItem(curr)});

            childAdapter.notifyAdapterDataSetChanged();

            // A new listener on each bind ties clicks to the item currently shown; it calls
            // onClickAction without any condition.
            itemView.setOnClickListener(new ExpeditionClickListener(expeditionItem));
        }


        /**
         * Blanks all four texts and empties the child list. The nested RecyclerView keeps its
         * adapter for the next bind.
         */
        @Override
        public void unbindView(IItem item) {

            if ((ExpeditionItem)item == null) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                throw null;
            }

            View v = itemView;
            Intrinsics.checkExpressionValueIsNotNull(v, "itemView");

            TextView titleView = v.findViewById(ViewIds.title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.title");
            titleView.setText(null);

            TextView messageView = v.findViewById(ViewIds.message);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "itemView.message");
            messageView.setText(null);

            TextView successRateView = v.findViewById(ViewIds.success_rate);
            Intrinsics.checkExpressionValueIsNotNull(successRateView, "itemView.success_rate");
            successRateView.setText(null);

            TextView durationView = v.findViewById(ViewIds.duration);
            Intrinsics.checkExpressionValueIsNotNull(durationView, "itemView.duration");
            durationView.setText(null);

            childItems.clear();
        }
    }
}
