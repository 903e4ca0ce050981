/*
 * List row for an inbox message with currency attachments. It shows the title and text, a nested
 * list with one AttachmentItem per attachment, and a collect button. Each view holder owns its own
 * ItemAdapter and FastAdapter, created once and reused across binds. bindView refills the nested
 * list by pairing every attachment with the first currency type that has the same typeOfItem. A
 * click on the button goes through CollectClickListener to onCollectClick, with the bound message
 * as the argument.
 */
package inbox.adapter;

import com.mikepenz.fastadapter.IItem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.inbox.model.InboxCurrencyAttachment;
import app.inbox.model.InboxMessage;
import app.model.currency.ShopItemInfo;

import com.ixritro.craftandfight.R;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InboxWithAttachmentItem
        extends com.mikepenz.fastadapter.items.AbstractItem<InboxWithAttachmentItem.InboxWithAttachmentViewHolder> {

    public final InboxMessage inboxItem;
    public final List<ShopItemInfo> currencyTypes;
    public final Function1<InboxMessage, Unit> onCollectClick;

    public InboxWithAttachmentItem(InboxMessage inboxItem,
                                   List<ShopItemInfo> currenciesTypes,
                                   Function1<? super InboxMessage, Unit> onCollectClickAction) {
        this.inboxItem = inboxItem;
        this.currencyTypes = currenciesTypes;
        // The cast drops the wildcard: a callback that accepts any supertype of InboxMessage also
        // accepts InboxMessage values.
        this.onCollectClick = (Function1<InboxMessage, Unit>) onCollectClickAction;
    }

    @Override
    public int getType() {
        return R.id.inbox_with_attachment_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_inbox_with_attachment;
    }

    @Override
    public InboxWithAttachmentViewHolder getViewHolder(View v) {
        return new InboxWithAttachmentViewHolder(v);
    }

    public static final class InboxWithAttachmentViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {

        /**
         * Per-holder data source for the nested attachment list, so rows never share attachment
         * state.
         */
        public final com.mikepenz.fastadapter.adapters.ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> attachmentItems;
        /**
         * Wraps attachmentItems for the nested RecyclerView and is attached to it on every bind.
         */
        public final com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> attachmentsAdapter;

        public InboxWithAttachmentViewHolder(View itemView) {
            super(itemView);
            attachmentItems = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
            attachmentsAdapter = com.mikepenz.fastadapter.FastAdapter.with(attachmentItems);
        }

        @Override
        public void bindView(IItem item, List payloads) {
            final InboxWithAttachmentItem thisItem = (InboxWithAttachmentItem) item;

            ((TextView) itemView.findViewById(ViewIds.title)).setText(thisItem.inboxItem.getTitle());
            ((TextView) itemView.findViewById(ViewIds.message)).setText(thisItem.inboxItem.getMessageText());

            ((RecyclerView) itemView.findViewById(ViewIds.attachments_list)).setAdapter(attachmentsAdapter);

            // Without this clear, a recycled holder would add the new message's attachments after
            // the previous message's.
            attachmentItems.clear();
            List<InboxCurrencyAttachment> attachments = thisItem.inboxItem.getCurrencyAttachments();
            // A null attachment list leaves the nested list empty.
            if (attachments != null) {
                for (InboxCurrencyAttachment attachmentItem : attachments) {
                    // Find the currency type matching the attachment's type
                    ShopItemInfo currencyType;
                    // If no currency type matches, the NoSuchElementException is caught here and
                    // rethrown as an IllegalStateException, which propagates out of bindView.
                    try {
                        currencyType = null;
                        // The first match wins. For example, attachments of types A and B with
                        // currencyTypes [X(type A), Y(type B), Z(type A)] produce items paired
                        // with X and Y, and Z is never used.
                        for (ShopItemInfo type : thisItem.currencyTypes) {
                            if (type.getTypeOfItem() == attachmentItem.getTypeOfItem()) {
                                currencyType = type;
                                break;
                            }
                        }
                        if (currencyType == null) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                    } catch (Exception e) {
                        throw new IllegalStateException("no currency type for selected attachment");
                    }
                    // add takes a varargs array, so each attachment is added as a one-element
                    // array.
                    attachmentItems.add(new IItem[]{new AttachmentItem(attachmentItem, currencyType)});
                }
            }

            // Redraws the whole nested list after the rebuild.
            attachmentsAdapter.notifyAdapterDataSetChanged();

            ((TextView) itemView.findViewById(ViewIds.button_collect)).setOnClickListener(new CollectClickListener(thisItem));

        }

        @Override
        public void unbindView(IItem item) {
            ((TextView) itemView.findViewById(ViewIds.title)).setText(null);
            ((TextView) itemView.findViewById(ViewIds.message)).setText(null);
            ((TextView) itemView.findViewById(ViewIds.button_collect)).setOnClickListener(null);

            // Also empties the nested list, so an unbound holder keeps no AttachmentItems.
            attachmentItems.clear();
        }
    }

}
