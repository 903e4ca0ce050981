package inbox.adapter;

import a.f.a.l_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ViewIds;
import app.inbox.model.InboxCurrencyAttachment;
import app.logout.ImageLoader;
import app.model.currency.ShopItemInfo;

import com.ixritro.craftandfight.R;

import java.util.List;

/**
 * Row for one currency attachment; the ShopItemInfo supplies the icon and the attachment supplies
 * the amount.
 */
public final class AttachmentItem
        extends a.f.a.r.a_2<AttachmentItem.AttachmentViewHolder> {

    public final InboxCurrencyAttachment attachment;
    public final ShopItemInfo currencyType;

    public AttachmentItem(InboxCurrencyAttachment attachment,
                          ShopItemInfo currencyType) {
        this.attachment = attachment;
        this.currencyType = currencyType;
    }

    /**
     * View type id, distinct from the other inbox item types.
     */
    @Override
    public int getType() {
        return R.id.inbox_attachment_item;
    }

    @Override
    public int a() {
        return R.layout.item_inbox_attachment_element;
    }

    @Override
    public AttachmentViewHolder a(View v) {
        return new AttachmentViewHolder(v);
    }

    public static final class AttachmentViewHolder extends a.f.a.b.b_2 {

        public AttachmentViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void a(l_2 item, List payloads) {
            // The cast assumes this holder is only ever bound to an AttachmentItem.
            AttachmentItem thisItem = (AttachmentItem) item;

            String imageUrl = thisItem.currencyType.getDefaultImagePng();
            ImageLoader.load(imageUrl, (ImageView) itemView.findViewById(ViewIds.currency_icon));

            ((TextView) itemView.findViewById(ViewIds.currency_amount)).setText(String.valueOf(thisItem.attachment.getAmount()));
        }

        /**
         * Resets the icon and amount to empty so a recycled row shows no earlier values.
         */
        @Override
        public void a(l_2 item) {
            ((ImageView) itemView.findViewById(ViewIds.currency_icon)).setImageDrawable(null);
            ((TextView) itemView.findViewById(ViewIds.currency_amount)).setText(null);
        }
    }

}
