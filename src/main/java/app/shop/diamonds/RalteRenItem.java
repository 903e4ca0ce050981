package app.shop.diamonds;

import app.core.ViewIds;
import app.model.currency.ShopItemInfo;

import a.f.a.l_2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.R;

import i.p.c.h_2;
import i.t.s;

import java.util.List;

/**
 * Shop row with a name, a description, a buy button and a nested list that holds one currency
 * entry built from amount and currencyType.
 */
public final class RalteRenItem extends a.f.a.r.a_2<RalteRenItem.ShopItemHolder> {
    public final i.p.b.b<Boolean, i.j_2> onBuyClickAction;
    public final String itemName;
    public final String itemDescription;
    public final ShopItemInfo currencyType;
    public final int amount;
    public final int viewTypeId;
    public final int layoutId;
    
    /**
     * The callback is stored cast to the Boolean input type, and BuyClickListener always invokes
     * it with true.
     */
    public RalteRenItem(String itemName, String itemDescription, ShopItemInfo currencyType, int amount, final i.p.b.b<? super Boolean, i.j_2> onBuyClickAction) {
        super();
        this.itemName = itemName;
        this.itemDescription = itemDescription;
        this.currencyType = currencyType;
        this.amount = amount;
        this.onBuyClickAction = (i.p.b.b<Boolean, i.j_2>) onBuyClickAction;
        // The view type id and layout are fixed for the class, so every diamond row reports the
        // same type from getType and they can share recycled views.
        this.viewTypeId = R.id.diamond_shop_item;
        this.layoutId = R.layout.item_shop;
    }
    
    @java.lang.Override()
    public int getType() {
        return this.viewTypeId;
    }
    
    @java.lang.Override()
    public int a() {
        return this.layoutId;
    }
    
    @java.lang.Override()
    public ShopItemHolder a(android.view.View v) {
        return new ShopItemHolder(v);
    }
    
    /**
     * Each holder creates its own nested adapter over attachmentsSubject once and reuses it on
     * every bind.
     */
    public static final class ShopItemHolder extends a.f.a.b.b_2 {
        public final a.f.a.q.a_2<l_2<? extends RecyclerView.ViewHolder>> attachmentsSubject = new a.f.a.q.a_2<>();
        public final a.f.a.b<l_2<? extends RecyclerView.ViewHolder>> attachmentsAdapter = a.f.a.b.s.a(attachmentsSubject);
        
        @java.lang.Override()
        public void a(l_2 listItem, List payloads) {
            RalteRenItem item = (RalteRenItem) listItem;
            
            View itemView = this.itemView;
            h_2.a(itemView, "itemView");
            TextView titleView = (TextView) itemView.findViewById(ViewIds.title);
            h_2.a(titleView, "itemView.title");
            titleView.setText(item.itemName);
            
            View view = this.itemView;
            h_2.a(view, "itemView");
            TextView messageView = (TextView) view.findViewById(ViewIds.message);
            h_2.a(messageView, "itemView.message");
            messageView.setText(item.itemDescription);
            
            View listParent = this.itemView;
            h_2.a(listParent, "itemView");
            RecyclerView attachmentsList = (RecyclerView) listParent.findViewById(ViewIds.attachments_list);
            h_2.a(attachmentsList, "itemView.attachmentsList");
            // The nested list is pointed at this holder's adapter on each bind.
            attachmentsList.setAdapter(attachmentsAdapter);
            
            // Items that are not unlocked by watching an ad get the "get" label on the buy button.
            if (!s.a((CharSequence) item.itemDescription, (CharSequence) "watch ad", false, 2)) {
                View buttonParent = this.itemView;
                h_2.a(buttonParent, "itemView");
                TextView buyButton = (TextView) buttonParent.findViewById(ViewIds.button_buy);
                h_2.a(buyButton, "itemView.buyButton");
                buyButton.setText("get");
            }
            
            // A new listener is attached on every bind, so a click always acts on the item
            // currently bound, not on one the view showed before.
            View clickParent = this.itemView;
            h_2.a(clickParent, "itemView");
            ((TextView) clickParent.findViewById(ViewIds.button_buy)).setOnClickListener(new BuyClickListener(item));
            
            // The nested list gets exactly one CurrencyItem per shop item, taken from its amount
            // and currencyType.
            attachmentsSubject.a(new l_2[]{new CurrencyItem(item.amount, item.currencyType)});
            attachmentsAdapter.m();
        }
        
        @java.lang.Override()
        public void a(l_2 listItem) {
            View itemView = this.itemView;
            h_2.a(itemView, "itemView");
            TextView titleView = (TextView) itemView.findViewById(ViewIds.title);
            h_2.a(titleView, "itemView.title");
            titleView.setText(null);
            
            View view = this.itemView;
            h_2.a(view, "itemView");
            TextView messageView = (TextView) view.findViewById(ViewIds.message);
            h_2.a(messageView, "itemView.message");
            messageView.setText(null);
            
            View clickParent = this.itemView;
            h_2.a(clickParent, "itemView");
            ((TextView) clickParent.findViewById(ViewIds.button_buy)).setOnClickListener(null);
            
            attachmentsSubject.e();
        }
        
        public ShopItemHolder(android.view.View v) {
            super(v);
        }
    }
}
