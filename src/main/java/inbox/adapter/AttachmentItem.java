/*
 * FastAdapter list item for one currency attachment inside an inbox message. It pairs the
 * attachment, which supplies the amount, with its ShopItemInfo, which supplies the icon. The
 * adapter calls getViewHolder to build a holder for the layout, then calls bindView and unbindView
 * as rows scroll in and out.
 */
package inbox.adapter;

import com.mikepenz.fastadapter.IItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ViewIds;
import app.inbox.model.InboxCurrencyAttachment;
import app.logout.ImageLoader;
import app.model.currency.ShopItemInfo;

import com.ixritro.craftandfight.R;

import java.util.List;

public final class AttachmentItem
        extends com.mikepenz.fastadapter.items.AbstractItem<AttachmentItem.AttachmentViewHolder> {

    public final InboxCurrencyAttachment attachment;
    public final ShopItemInfo currencyType;

    public AttachmentItem(InboxCurrencyAttachment attachment,
                          ShopItemInfo currencyType) {
        this.attachment = attachment;
        this.currencyType = currencyType;
    }

    @Override
    public int getType() {
        // FastAdapter uses this id as the RecyclerView view type, so holders are recycled only
        // among items that return the same id.
        return R.id.inbox_attachment_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_inbox_attachment_element;
    }

    @Override
    public AttachmentViewHolder getViewHolder(View v) {
        return new AttachmentViewHolder(v);
    }

    public static final class AttachmentViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {

        public AttachmentViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(IItem item, List payloads) {
            // The cast holds because this holder is only created by this class's getViewHolder.
            AttachmentItem thisItem = (AttachmentItem) item;

            // The icon is the currency type's default PNG image, loaded into the icon view by
            // ImageLoader.
            String imageUrl = thisItem.currencyType.getDefaultImagePng();
            ImageLoader.load(imageUrl, (ImageView) itemView.findViewById(ViewIds.currency_icon));

            ((TextView) itemView.findViewById(ViewIds.currency_amount)).setText(String.valueOf(thisItem.attachment.getAmount()));
        }

        /**
         * Clears the icon and amount so a recycled holder does not briefly show the previous
         * attachment while its next image loads.
         */
        @Override
        public void unbindView(IItem item) {
            ((ImageView) itemView.findViewById(ViewIds.currency_icon)).setImageDrawable(null);
            ((TextView) itemView.findViewById(ViewIds.currency_amount)).setText(null);
        }
    }

}
