/*
 * A FastAdapter list item that shows one currency amount with its icon. The amount and
 * ShopItemInfo are fixed at construction, and the nested holder draws them. bindView loads the
 * currency's default image into the icon view and writes the amount as text. unbindView clears
 * both, so a recycled row never shows a stale icon or number. RalteRenItem creates one of these
 * each time it binds a shop row.
 */
package app.shop.diamonds;

import app.core.ViewIds;
import app.logout.ImageLoader;
import app.model.currency.ShopItemInfo;

import com.mikepenz.fastadapter.IItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixritro.craftandfight.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CurrencyItem extends com.mikepenz.fastadapter.items.AbstractItem<CurrencyItem.CurrencyItemHolder> {
    public final int amount;
    public final ShopItemInfo currencyType;
    public final int viewTypeId;
    public final int layoutId;
    
    public CurrencyItem(int amount, ShopItemInfo currencyType) {
        super();
        this.amount = amount;
        this.currencyType = currencyType;
        // FastAdapter uses this id as the view type, and rows of the same type share recycled
        // holders, so it must not clash with other item kinds in the same adapter.
        this.viewTypeId = R.id.shop_currency_item;
        // Reuses the inbox attachment element layout, so that layout must contain the
        // currency_icon and currency_amount views that the holder looks up.
        this.layoutId = R.layout.item_inbox_attachment_element;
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
    public CurrencyItemHolder getViewHolder(android.view.View v) {
        return new CurrencyItemHolder(v);
    }
    
    public static final class CurrencyItemHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
        
        public CurrencyItemHolder(android.view.View v) {
            super(v);
        }
        
        @java.lang.Override()
        public void bindView(IItem listItem, List payloads) {
            // The cast assumes this holder is only ever bound to a CurrencyItem; binding any other
            // item throws ClassCastException.
            CurrencyItem item = (CurrencyItem) listItem;
            String defaultImagePng = item.currencyType.getDefaultImagePng();
            
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ImageView imageView = (ImageView) itemView.findViewById(ViewIds.currency_icon);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.icon");
            ImageLoader.load(defaultImagePng, imageView);
            
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextView textView = (TextView) view.findViewById(ViewIds.currency_amount);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.amount");
            // String.valueOf turns the int into its decimal text, so 250 becomes "250"; passing
            // the int to setText directly would be treated as a string resource id.
            textView.setText(String.valueOf(item.amount));
        }
        
        @java.lang.Override()
        public void unbindView(IItem listItem) {
            // Clearing the drawable removes the previous currency's image from a recycled row
            // before it is bound again.
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ((ImageView) itemView.findViewById(ViewIds.currency_icon)).setImageDrawable(null);
            
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextView textView = (TextView) view.findViewById(ViewIds.currency_amount);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.amount");
            textView.setText(null);
        }
    }
}
