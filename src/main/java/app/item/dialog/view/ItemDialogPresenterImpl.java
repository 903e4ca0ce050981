/*
 * Drives the item dialog by sending item actions to ItemService and mirroring each result into the
 * local stores. Equip, unequip, discard and extract all follow one path: the service call
 * subscribes on the IO scheduler, results are delivered on the UI scheduler, and on success the
 * item, currency or user store is updated before the attached view is told. Each subscription goes
 * into one CompositeDisposable. detach disposes every pending request and drops the view. Call
 * attach before any action, otherwise results still update the stores but nothing is shown.
 */
package app.item.dialog.view;

import app.data.UserDataManager;
import app.currency.balance.CurrencyBalanceStore;
import app.item.box.ItemBox;
import app.inventory.item.InventoryItem;
import app.item.response.ItemExtractEssenceResponse;
import app.item.service.ItemService;
import app.logout.ImageLoader;

import com.ixritro.craftandfight.R;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

/**
 * Every callback reads the view through getDialogView and checks it for null, so results that
 * arrive after detach are skipped.
 */
public final class ItemDialogPresenterImpl implements ItemDialogPresenter {
    public final ItemService itemService;
    public final ItemBox itemBox;
    public final CurrencyBalanceStore currencyBox;
    public final UserDataManager userBox;
    public final Scheduler schedulerIO;
    public final Scheduler schedulerUI;
    /**
     * Holds every in-flight request so that detach can cancel them together.
     */
    public final CompositeDisposable disposables;
    /**
     * Null until attach runs and again after detach.
     */
    public ItemDialogView dialogView;

    @Inject
    public ItemDialogPresenterImpl(ItemService itemService, ItemBox itemBox, CurrencyBalanceStore currencyBox,
                                   UserDataManager userBox, Scheduler schedulerIO,
                                   Scheduler schedulerUI) {
        if (itemService == null) {
            Intrinsics.checkParameterIsNotNull(itemService, "itemService");
            throw null;
        }
        if (itemBox == null) {
            Intrinsics.checkParameterIsNotNull(itemBox, "itemBox");
            throw null;
        }
        if (currencyBox == null) {
            Intrinsics.checkParameterIsNotNull(currencyBox, "currencyBox");
            throw null;
        }
        if (userBox == null) {
            Intrinsics.checkParameterIsNotNull(userBox, "userBox");
            throw null;
        }
        if (schedulerIO == null) {
            Intrinsics.checkParameterIsNotNull(schedulerIO, "schedulerIO");
            throw null;
        }
        if (schedulerUI == null) {
            Intrinsics.checkParameterIsNotNull(schedulerUI, "schedulerUI");
            throw null;
        }
        this.itemService = itemService;
        this.itemBox = itemBox;
        this.currencyBox = currencyBox;
        this.userBox = userBox;
        this.schedulerIO = schedulerIO;
        this.schedulerUI = schedulerUI;
        // One composite serves the presenter's whole lifetime. clear, unlike dispose, leaves it
        // usable, so attach can follow detach.
        disposables = new CompositeDisposable();
    }

    @Override
    public void attach(ItemDialog itemDialog) {
        if (itemDialog == null) {
            Intrinsics.checkParameterIsNotNull(itemDialog, "itemDialog");
            throw null;
        }
        // ItemDialog is assigned to an ItemDialogView field, so the dialog must implement that
        // interface.
        dialogView = itemDialog;
    }

    public final ItemDialogView getDialogView() {
        return dialogView;
    }

    @Override
    public void discard(final InventoryItem item) {
        if (item == null) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            throw null;
        }
        // The item is removed from the local store only after the server call completes. On
        // failure the store is left unchanged and an error string is shown.
        Disposable disposable = itemService.discard(item).subscribeOn(schedulerIO).observeOn(schedulerUI).subscribe(new Action() {
            @Override public final void run() {
                itemBox.discardItem(item);
                ItemDialogView ui = getDialogView();
                if (ui != null) ImageLoader.closeDialog(ui, 0, 1, null);
            } }, new Consumer() {
            @Override public void accept(Object o) {
                Throwable throwable = (Throwable) o;
                ItemDialogView ui = getDialogView();
                if (ui != null) ui.showError(R.string.error_item_not_deleted);
            } });
        disposables.add(disposable);
    }

    @Override
    public void extract(final InventoryItem item) {
        if (item == null) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            throw null;
        }
        // On success the new currency balance is stored first, then the item is removed, then the
        // view shows the essence amount from the response. Errors go to NoOpErrorConsumer, so a
        // failed extract changes nothing and shows nothing.
        Disposable disposable = itemService.extractEssence(item).subscribeOn(schedulerIO).observeOn(schedulerUI).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                ItemExtractEssenceResponse response = (ItemExtractEssenceResponse) o;
                currencyBox.updateCurrency(response.getCurrency());
                itemBox.discardItem(item);
                ItemDialogView ui = getDialogView();
                if (ui != null) ui.showMessage(response.getEssenceAmount());
            } }, NoOpErrorConsumer.INSTANCE);
        disposables.add(disposable);
    }

    @Override
    public void showItem(InventoryItem item) {
        if (item == null) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            throw null;
        }
        ItemDialogView ui = dialogView;
        // Shows whatever itemBox holds at the position in the item's restricted-equip data, not
        // the passed object itself. Unlike the other actions, this runs synchronously and makes no
        // service call.
        if (ui != null) ui.showItemInfo(itemBox.getItemAt(item.getRestrictedEquip().getPosition()));
    }

    @Override
    public void unequip(final InventoryItem item) {
        if (item == null) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            throw null;
        }
        Disposable disposable = itemService.unequip(item).subscribeOn(schedulerIO).observeOn(schedulerUI).subscribe(new Action() {
            @Override public final void run() {
                // The user data is refreshed before the item store is changed, and only after the
                // server confirms the unequip.
                userBox.refreshItems();
                itemBox.unequipItem(item);
                ItemDialogView ui = getDialogView();
                if (ui != null) ImageLoader.closeDialog(ui, 0, 1, null);
            } }, new Consumer() {
            @Override public void accept(Object o) {
                Throwable throwable = (Throwable) o;
                ItemDialogView ui = getDialogView();
                if (ui != null) ui.showError(R.string.unequip_failed);
            } });
        disposables.add(disposable);
    }

    @Override
    public void equip(final InventoryItem item) {
        if (item == null) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            throw null;
        }
        Disposable disposable = itemService.equip(item).subscribeOn(schedulerIO).observeOn(schedulerUI).subscribe(new Action() {
            @Override public final void run() {
                // Equip puts the item in its slot, where unequip frees the slot.
                itemBox.equipItem(item);
                ItemDialogView ui = getDialogView();
                if (ui != null) ImageLoader.closeDialog(ui, 0, 1, null);
            } }, new Consumer() {
            @Override public void accept(Object o) {
                Throwable throwable = (Throwable) o;
                ItemDialogView ui = getDialogView();
                if (ui != null) ui.showError(R.string.equip_failed);
            } });
        disposables.add(disposable);
    }

    @Override
    public void detach() {
        // clear disposes every pending subscription, so no success or error callback runs for them
        // after this.
        disposables.clear();
        dialogView = null;
    }
}
