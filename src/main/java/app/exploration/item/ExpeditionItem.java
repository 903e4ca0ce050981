package app.exploration.item;

import app.core.ViewIds;
import app.expedition.model.ExpeditionType;
import app.model.currency.ShopItemInfo;

import a.f.a.l_2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.R;

import i.j_2;
import i.p.c.h_2;

import java.util.List;

import org.joda.time.DateTime;

/**
 * RecyclerView item for an expedition.
 *
 * @property expedition          expedition type, holding title and message
 * @property progressBonus       possible bonus on the success rate
 * @property onClickAction       action to perform when clicking the item
 */
public final
class ExpeditionItem
extends a.f.a.r.a_2<ExpeditionItem.ExpeditionViewHolder> {

    public final ExpeditionType expedition;

    /**
     * Shown as an extra percentage beside the success rate; zero or a negative value shows no
     * bonus.
     */
    public final long progressBonus;

    /**
     * Called with the expedition type on every click of the row.
     */
    public final i.p.b.b<ExpeditionType, j_2> onClickAction;

    /**
     * Same view type id and layout as DungeonItem, so both holders look up the same view ids in
     * item_exploration.
     */
    public final int viewType = R.id.expedition_item;
    public final int layoutRes = R.layout.item_exploration;


    public ExpeditionItem(ExpeditionType expeditionType, long progressBonus,
                          final i.p.b.b<? super ExpeditionType, j_2> onClickAction) {
        super();

        // A null argument ends in a NullPointerException through throw null.
        if (expeditionType == null) {
            h_2.a("expeditionType");
            throw null;
        }
        if (onClickAction == null) {
            h_2.a("onClickAction");
            throw null;
        }

        expedition = expeditionType;

        this.progressBonus = progressBonus;

        // Unchecked cast: an action that accepts any supertype of ExpeditionType can also take an
        // ExpeditionType.
        this.onClickAction = (i.p.b.b<ExpeditionType, j_2>) onClickAction;
    }


    public static final ExpeditionType getExpedition(ExpeditionItem item) {
        return item.expedition;
    }


    @Override
    public int getType() {
        return viewType;
    }

    @Override
    public int a() {
        return layoutRes;
    }


    @Override
    public ExpeditionViewHolder a(View v) {

        if (v == null) {
            h_2.a("v");
            throw null;
        }

        return new ExpeditionViewHolder(v);
    }


    /**
     * ViewHolder managing the UI interaction logic.
     */
    public final static
    class ExpeditionViewHolder
    extends a.f.a.b.b_2 {

        /**
         * Currency icons shown in the row's inner list; each holder has its own list and adapter.
         */
        public final a.f.a.q.a_2<l_2<? extends RecyclerView.ViewHolder>> childItems =
                new a.f.a.q.a_2<>();
        public final a.f.a.b<l_2<? extends RecyclerView.ViewHolder>> childAdapter =
                a.f.a.b.s.a(childItems);


        public ExpeditionViewHolder(View v) {
            super(v);

            if (v == null) {
                h_2.a("itemView");
                throw null;
            }
        }


        /**
         * Fills title, message, success rate, duration, reward icons and the click listener from
         * the item.
         */
        @Override
        public void a(l_2 item, List payloads) {

            ExpeditionItem expeditionItem = (ExpeditionItem)item;

            if (expeditionItem == null) {
                h_2.a("item");
                throw null;
            }

            if (payloads == null) {
                h_2.a("payloads");
                throw null;
            }

            ExpeditionType expeditionType = ExpeditionItem.getExpedition(expeditionItem);


            View v = itemView;
            h_2.a(v, "itemView");

            TextView titleView = v.findViewById(ViewIds.title);
            h_2.a(titleView, "itemView.title");
            titleView.setText(expeditionType.getExpedition().getTitle());

            TextView messageView = v.findViewById(ViewIds.message);
            h_2.a(messageView, "itemView.message");
            messageView.setText(expeditionType.getExpedition().getMessage());

            TextView successRateView = v.findViewById(ViewIds.success_rate);
            h_2.a(successRateView, "itemView.success_rate");

            CharSequence successRateText;

            long progressBonus = expeditionItem.progressBonus;
            // add bonus information if present and the success rate is not already 100%
            if (progressBonus > 0 && expeditionType.getExpedition().getSuccessRate() != 100) {
                // Example: rate 70 with bonus 10 gives "70%(+10%)", and only "+10%" is colored.
                SpannableStringBuilder successRateBuilder = new SpannableStringBuilder()
                        .append(expeditionType.getExpedition().getSuccessRate() + "%")
                        .append("(");
                h_2.a(successRateBuilder, "SpannableStringBuilder()\u2026             .append(\"(\")");

                ForegroundColorSpan bonusColorSpan = new ForegroundColorSpan(
                        ContextCompat.getColor(v.getContext(), R.color.positive_progression));
                // The span starts after "(" so only the bonus text takes the positive color.
                int bonusStartIndex = successRateBuilder.length();
                successRateBuilder.append("+" + progressBonus + "%");
                // INCLUSIVE_EXCLUSIVE keeps the ")" appended at the span's end out of the color.
                successRateBuilder.setSpan(bonusColorSpan, bonusStartIndex, successRateBuilder.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                successRateText = successRateBuilder.append(")");

                h_2.a(successRateText, "SpannableStringBuilder()\u2026             .append(\")\")");
            }
            else {
                // Plain text with no span, for example "100%" when the rate is already full.
                successRateText = expeditionType.getExpedition().getSuccessRate() + "%";
            }

            successRateView.setText(successRateText);

            TextView durationView = v.findViewById(ViewIds.duration);
            h_2.a(durationView, "itemView.duration");
            long duration = expeditionType.getExpedition().getDuration();
            // The duration in milliseconds becomes an instant from the epoch, and only its minutes
            // and seconds are printed.
            DateTime dt = DateTime.now().withMillis(duration);

            durationView.setText(dt.toString("mm:ss"));

            RecyclerView currencyIconList = v.findViewById(ViewIds.list);
            h_2.a(currencyIconList, "itemView.list");
            currencyIconList.setAdapter(childAdapter);

            // One CurrencyIconItem per child of the expedition.
            for (ShopItemInfo curr : expeditionType.getExpedition().getChildren())
                childItems.a(new l_2[] {new CurrencyIconItem(curr)});

            childAdapter.m();

            // A new listener on every bind ties clicks to the item bound last.
            itemView.setOnClickListener(new ExpeditionClickListener(expeditionItem));
        }


        /**
         * Resets every text the bind sets so a recycled view shows nothing of the previous
         * expedition.
         */
        @Override
        public void a(l_2 item) {

            if ((ExpeditionItem)item == null) {
                h_2.a("item");
                throw null;
            }

            View v = itemView;
            h_2.a(v, "itemView");

            TextView titleView = v.findViewById(ViewIds.title);
            h_2.a(titleView, "itemView.title");
            titleView.setText(null);

            TextView messageView = v.findViewById(ViewIds.message);
            h_2.a(messageView, "itemView.message");
            messageView.setText(null);

            TextView successRateView = v.findViewById(ViewIds.success_rate);
            h_2.a(successRateView, "itemView.success_rate");
            successRateView.setText(null);

            TextView durationView = v.findViewById(ViewIds.duration);
            h_2.a(durationView, "itemView.duration");
            durationView.setText(null);

            childItems.e();
        }
    }
}
