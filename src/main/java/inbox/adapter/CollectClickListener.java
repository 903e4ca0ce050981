/*
 * Click listener that hands the bound item's inbox message to that item's collect callback.
 */
package inbox.adapter;

import android.view.View;

public final class CollectClickListener implements View.OnClickListener {

    public final InboxWithAttachmentItem item;

    public CollectClickListener(InboxWithAttachmentItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The message comes from the item captured at bind time, not from the clicked view.
        InboxWithAttachmentItem thisItem = this.item;

        thisItem.onCollectClick.invoke(thisItem.inboxItem);
    }

}
