/*
 * List row for an inbox message without attachments. It shows the message title and text, and the
 * holder clears both texts when it is unbound. It has its own view type and layout, so FastAdapter
 * recycles its holders separately from attachment rows.
 */
package inbox.adapter;

import com.mikepenz.fastadapter.IItem;

import android.view.View;
import android.widget.TextView;

import app.core.ViewIds;
import app.inbox.model.InboxMessage;

import com.ixritro.craftandfight.R;

import java.util.List;

public final class NewsletterItem
        extends com.mikepenz.fastadapter.items.AbstractItem<NewsletterItem.NewsletterViewHolder> {

    public final InboxMessage inboxItem;

    public NewsletterItem(InboxMessage inboxItem) {
        this.inboxItem = inboxItem;
    }

    @Override
    public int getType() {
        // A view-type id distinct from the attachment rows' id, so a NewsletterViewHolder is never
        // handed an InboxWithAttachmentItem to bind.
        return R.id.inbox_newsletter_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_inbox_newsletter;
    }

    @Override
    public NewsletterViewHolder getViewHolder(View v) {
        return new NewsletterViewHolder(v);
    }

    public static final class NewsletterViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {

        public NewsletterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(IItem item, List payloads) {
            // The cast holds because this holder is only created by NewsletterItem's
            // getViewHolder.
            NewsletterItem thisItem = (NewsletterItem) item;

            ((TextView) itemView.findViewById(ViewIds.title)).setText(thisItem.inboxItem.getTitle());
            ((TextView) itemView.findViewById(ViewIds.message)).setText(thisItem.inboxItem.getMessageText());
        }

        /**
         * Nulls both texts so a recycled holder shows nothing stale before the next bind.
         */
        @Override
        public void unbindView(IItem item) {
            ((TextView) itemView.findViewById(ViewIds.title)).setText(null);
            ((TextView) itemView.findViewById(ViewIds.message)).setText(null);
        }
    }
}
