/*
 * A FastAdapter shop row that offers one currency reward, holding a name, a description, a
 * ShopItemInfo, an amount and a buy callback. When the row is bound, the nested holder fills in
 * the title and message and labels the buy button based on the description text. It also wires the
 * button to a BuyClickListener and shows the reward in a nested RecyclerView whose list holds
 * exactly one CurrencyItem. Unbinding clears the texts and the click listener and empties the
 * nested list. The nested adapters last as long as the holder and are reused across binds.
 */
package app.shop.diamonds;

import app.core.ViewIds;
import app.model.currency.ShopItemInfo;

import com.mikepenz.fastadapter.IItem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class RalteRenItem extends com.mikepenz.fastadapter.items.AbstractItem<RalteRenItem.ShopItemHolder> {
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onBuyClickAction;
    public final String itemName;
    public final String itemDescription;
    public final ShopItemInfo currencyType;
    public final int amount;
    public final int viewTypeId;
    public final int layoutId;
    
    /**
     * The callback is cast to Function1<Boolean, Unit>; this works because it only ever receives
     * Booleans, and BuyClickListener always calls it with true.
     */
    public RalteRenItem(String itemName, String itemDescription, ShopItemInfo currencyType, int amount, final kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onBuyClickAction) {
        super();
        this.itemName = itemName;
        this.itemDescription = itemDescription;
        this.currencyType = currencyType;
        this.amount = amount;
        this.onBuyClickAction = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) onBuyClickAction;
        this.viewTypeId = R.id.diamond_shop_item;
        this.layoutId = R.layout.item_shop;
    }
    
    @java.lang.Override()
    public int getType() {
        return this.viewTypeId;
    }
    
    @java.lang.Override()
    public int getLayoutRes() {
        return this.layoutId;
    }
    
    @java.lang.Override()
    public ShopItemHolder getViewHolder(android.view.View v) {
        return new ShopItemHolder(v);
    }
    
    public static final class ShopItemHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
        /**
         * Created once per holder rather than once per bind, so each bind must clear this list
         * before adding to it, or the attachments would pile up with every rebind.
         */
        public final com.mikepenz.fastadapter.adapters.ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> attachmentsSubject = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        /**
         * Wraps attachmentsSubject and is the adapter that bindView sets on the nested attachments
         * RecyclerView.
         */
        public final com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> attachmentsAdapter = com.mikepenz.fastadapter.FastAdapter.with(attachmentsSubject);
        
        @java.lang.Override()
        public void bindView(IItem listItem, List payloads) {
            // The cast assumes only RalteRenItem rows are bound to this holder; any other item
            // throws ClassCastException.
            RalteRenItem item = (RalteRenItem) listItem;
            
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView titleView = (TextView) itemView.findViewById(ViewIds.title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.title");
            titleView.setText(item.itemName);
            
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextView messageView = (TextView) view.findViewById(ViewIds.message);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "itemView.message");
            messageView.setText(item.itemDescription);
            
            View listParent = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(listParent, "itemView");
            RecyclerView attachmentsList = (RecyclerView) listParent.findViewById(ViewIds.attachments_list);
            Intrinsics.checkExpressionValueIsNotNull(attachmentsList, "itemView.attachmentsList");
            attachmentsList.setAdapter(attachmentsAdapter);
            
            // Items that are not unlocked by watching an ad get the "get" label on the buy button.
            if (!StringsKt.contains((CharSequence) item.itemDescription, (CharSequence) "watch ad", false)) {
                // The match is case-sensitive: a description containing "watch ad" takes the else
                // branch and shows the watch_ad string, but "Watch Ad" does not match, so that
                // button reads "get".
                View buttonParent = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(buttonParent, "itemView");
                TextView buyButton = (TextView) buttonParent.findViewById(ViewIds.button_buy);
                Intrinsics.checkExpressionValueIsNotNull(buyButton, "itemView.buyButton");
                buyButton.setText("get");
            } else {
                ((TextView) this.itemView.findViewById(ViewIds.button_buy)).setText(R.string.watch_ad);
            }
            
            // A new BuyClickListener is created on every bind and captures the item bound now, so
            // a recycled button never triggers the callback of the item that used it before.
            View clickParent = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(clickParent, "itemView");
            ((TextView) clickParent.findViewById(ViewIds.button_buy)).setOnClickListener(new BuyClickListener(item));
            
            // Clearing and then adding keeps the nested list at exactly one CurrencyItem built
            // from this item's amount and currency, replacing the previous row's reward.
            attachmentsSubject.clear();
            attachmentsSubject.add(new IItem[]{new CurrencyItem(item.amount, item.currencyType)});
            // Tells the nested adapter that its whole data set changed, so the attachments
            // RecyclerView redraws with the new CurrencyItem.
            attachmentsAdapter.notifyAdapterDataSetChanged();
        }
        
        @java.lang.Override()
        public void unbindView(IItem listItem) {
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView titleView = (TextView) itemView.findViewById(ViewIds.title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.title");
            titleView.setText(null);
            
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextView messageView = (TextView) view.findViewById(ViewIds.message);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "itemView.message");
            messageView.setText(null);
            
            // With the listener removed, a click on an unbound recycled row fires no purchase
            // callback.
            View clickParent = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(clickParent, "itemView");
            ((TextView) clickParent.findViewById(ViewIds.button_buy)).setOnClickListener(null);
            
            // Empties the nested list, so no reward is shown until the next bind adds one again.
            attachmentsSubject.clear();
        }
        
        public ShopItemHolder(android.view.View v) {
            super(v);
        }
    }
}
