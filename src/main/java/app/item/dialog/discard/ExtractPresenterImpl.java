/*
 * Feeds the item box's contents to an attached ExtractView and forwards refresh requests to the
 * user data manager.
 */
package app.item.dialog.discard;

import app.data.UserDataManager;
import app.item.box.ItemBox;

import java.util.Collection;

import javax.inject.Inject;

public final class ExtractPresenterImpl implements ExtractPresenter {
    public ExtractView view;
    public final ItemBox itemBox;
    public final UserDataManager userBox;

    @Inject
    public ExtractPresenterImpl(ItemBox itemBox, UserDataManager userBox) {
        this.itemBox = itemBox;
        this.userBox = userBox;
    }

    @Override
    public void attach(final ExtractView view) {
        this.view = view;
        // A null collection from the item box counts as empty, so the view gets showEmpty rather
        // than a null list.
        boolean empty = true;
        Collection items = this.itemBox.getItems();

        if (items != null) {
            empty = items.isEmpty();
        }

        if (!empty)
        {
            if (this.view != null)
            {
                this.view.showItems(this.itemBox.getItems());
            }
        } else {
            if (this.view != null) {
                this.view.showEmpty();
            }
        }
    }

    @Override
    public void refresh() {
        this.userBox.refreshItems();
    }

    @Override
    public void extractAll() {
        if (this.view != null) {
            this.view.showExtractable(this.itemBox.getItems());
        }

    }

    @Override
    public void detach() {
        // With the view cleared, extractAll and attach's view calls do nothing, while refresh
        // still reaches the user data manager.
        this.view = null;
    }

}
