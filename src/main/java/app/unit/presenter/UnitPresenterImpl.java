/*
 * Drives the unit shop screen: it loads jewelry item types for the view and crafts one item per
 * purchase request. attach stores the view and starts loadItems. buyUnit checks the buying flag,
 * inventory capacity and balance, then runs the craft request on ioScheduler and delivers the
 * result on uiScheduler. Every Rx subscription is kept in one CompositeDisposable, which detach
 * clears before dropping the view. The buying flag is shared by buyUnit, its callbacks and reset,
 * and it blocks a second purchase until one of them clears it.
 */
package app.unit.presenter;

import app.item.response.ItemResponse;
import app.item.response.UnitsItemTypesResponse;
import app.item.service.ItemService;
import app.item.service.ItemTypesService;
import app.data.UserDataManager;
import app.currency.balance.CurrencyBalanceStore;
import app.item.box.ItemBox;
import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;
import app.inventory.item.InventoryItem;
import app.inventory.item.ItemCategory;
import app.inventory.item.ItemType;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public final class UnitPresenterImpl implements UnitPresenter {

    public final UserDataManager userBox;

    public final ItemTypesService unitItemService;

    public final ItemBox itemBox;

    public final CurrencyBalanceStore currencyBox;

    public final ItemService itemService;

    /**
     * Receives the purchase used for each successful craft, after the balance has been withdrawn.
     */
    public final PublishSubject<CurrencyPurchase> currencyUpdateSubject;

    /**
     * Result callbacks and view calls run on uiScheduler, while the network call and the itemBox
     * insert inside map run on ioScheduler.
     */
    public final Scheduler uiScheduler;

    public final Scheduler ioScheduler;

    /**
     * Null before attach and after detach; each use copies it into a local and checks it.
     */
    public UnitView view;

    /**
     * True from the first check in buyUnit until the purchase ends on any path, or until reset is
     * called.
     */
    public boolean buying;

    /**
     * detach clears this container instead of disposing it, so the same presenter can be attached
     * again and subscribe anew.
     */
    public final CompositeDisposable disposables;

    /**
     * Each of the eight dependencies is checked first, and a null one makes the intrinsic check
     * throw before any field is set.
     */
    @Inject
    public UnitPresenterImpl(@NotNull UserDataManager userBox, @NotNull ItemTypesService unitItemService, @NotNull ItemBox itemBox, @NotNull CurrencyBalanceStore currencyBox, @NotNull ItemService itemService, @NotNull PublishSubject<CurrencyPurchase> currencyUpdateSubject, @NotNull Scheduler uiScheduler, @NotNull Scheduler ioScheduler) {
        if (userBox == null) {
            Intrinsics.checkParameterIsNotNull(userBox, "userBox");
            throw null;
        }


        if (unitItemService == null) {
            Intrinsics.checkParameterIsNotNull(unitItemService, "unitItemService");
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


        if (itemService == null) {
            Intrinsics.checkParameterIsNotNull(itemService, "itemService");
            throw null;
        }


        if (currencyUpdateSubject == null) {
            Intrinsics.checkParameterIsNotNull(currencyUpdateSubject, "currencyUpdateSubject");
            throw null;
        }


        if (uiScheduler == null) {
            Intrinsics.checkParameterIsNotNull(uiScheduler, "uiScheduler");
            throw null;
        }


        if (ioScheduler == null) {
            Intrinsics.checkParameterIsNotNull(ioScheduler, "ioScheduler");
            throw null;
        }


        this.userBox = userBox;
        this.unitItemService = unitItemService;
        this.itemBox = itemBox;
        this.currencyBox = currencyBox;
        this.itemService = itemService;
        this.currencyUpdateSubject = currencyUpdateSubject;
        this.uiScheduler = uiScheduler;
        this.ioScheduler = ioScheduler;


        this.disposables = new CompositeDisposable();
    }


    /**
     * Checks run in this order: busy flag, full inventory, affordability. Only when all pass does
     * a network call start, and each early return clears buying again.
     */
    @Override
    public void buyUnit(@NotNull final ShopItemInfo currencyType, @NotNull final CurrencyPurchase currency, @NotNull final ItemType itemType) {
        if (currencyType == null) {
            Intrinsics.checkParameterIsNotNull(currencyType, "currencyType");
            throw null;
        }


        if (currency == null) {
            Intrinsics.checkParameterIsNotNull(currency, "currency");
            throw null;
        }


        if (itemType == null) {
            Intrinsics.checkParameterIsNotNull(itemType, "itemType");
            throw null;
        }


        // Ignore further taps while a purchase is running
        if (buying) {
            return;
        }
        buying = true;


        // A full itemBox is reported as the limit being reached, and nothing is crafted.
        if (itemBox.isFull()) {
            final UnitView unitView = this.view;
            if (unitView != null) {
                unitView.showLimitReached();
            }
            buying = false;
            return;
        }


        // Example: an amount of 100 against a cost of 100 crafts, and a cost of 101 shows not
        // enough currency. Only the passed purchase is compared; the store balance is not read
        // here.
        if (currency.getAmount() >= itemType.getItemResourceCost()) {
            final UnitView unitView = this.view;
            if (unitView != null) {
                unitView.showLoading();
            }


            // Nothing is withdrawn when the request starts; the balance drops only in doOnSuccess,
            // so a failed request costs nothing.
            final Disposable disposable = itemService.craftJewellery(currency, itemType).map(new Function<ItemResponse, InventoryItem>() {
                @Override
                public InventoryItem apply(ItemResponse itemResponse) {
                    if (itemResponse == null) {
                        Intrinsics.checkParameterIsNotNull(itemResponse, "it");
                        throw null;
                    }


                    final InventoryItem inventoryItem = itemResponse.getItem();
                    if (inventoryItem != null) {
                        // The crafted item is added to itemBox before the result reaches the
                        // UI.
                        itemBox.addItem(inventoryItem);
                        return inventoryItem;
                    }
                    // RxJava 2 rejects a null from map with a NullPointerException, so a response
                    // without an item goes to the error consumer: loading is hidden, buying is
                    // cleared, and nothing is withdrawn or shown.
                    return null;
                }
            }).subscribeOn(ioScheduler).observeOn(uiScheduler).doOnSuccess(new Consumer<InventoryItem>() {
                @Override
                public void accept(InventoryItem it) {
                    // Runs on uiScheduler after map and before the success consumer, so the
                    // withdrawal always comes before currencyUpdateSubject emits.
                    currencyBox.withdraw(currencyType, itemType.getItemResourceCost());
                }
            }).subscribe(new Consumer<InventoryItem>() {
                @Override
                public void accept(InventoryItem inventoryItem) {
                    // Observers of the subject receive the same purchase object that was passed to
                    // buyUnit.
                    currencyUpdateSubject.onNext(currency);


                    final UnitView unitView = view;
                    if (unitView != null) {
                        unitView.hideLoading();
                    }


                    // buying is cleared before showPurchasedUnit, so the view may start another
                    // purchase from inside that callback.
                    buying = false;


                    final UnitView unitView2 = view;
                    if (unitView2 != null) {
                        if (inventoryItem != null) {
                            unitView2.showPurchasedUnit(inventoryItem);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                // Any failure from the request or from map only hides loading and clears buying;
                // the view gets no error message here.
                @Override
                public void accept(Throwable throwable) {


                    final UnitView unitView = view;
                    if (unitView != null) {
                        unitView.hideLoading();
                    }


                    buying = false;
                }
            });


            // If detach clears the container while the craft is still running, neither consumer
            // runs and buying stays true until reset is called.
            disposables.add(disposable);
            return;
        } else {
            final UnitView unitView = this.view;
            if (unitView != null) {
                unitView.showNotEnoughCurrency();
            }
            buying = false;
            return;
        }
    }

    /**
     * This is the only way to clear buying outside a purchase callback; it also asks userBox to
     * refresh its items.
     */
    @Override
    public void reset() {

        this.buying = false;


        this.userBox.refreshItems();
    }

    /**
     * Each call adds a new subscription and keeps the earlier ones, so overlapping loads can each
     * update the view until detach.
     */
    @Override
    public void loadItems() {
        final Disposable unitItemsDisposable = unitItemService.getItemTypes().subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe(new Consumer<UnitsItemTypesResponse>() {
            @Override
            public void accept(UnitsItemTypesResponse response) {


                Collection<ItemType> itemTypes = response.getItemTypes();
                // A null or empty list returns before clearItems, so the view keeps whatever list
                // it already shows.
                if (itemTypes == null || itemTypes.isEmpty()) {
                    return;
                }

                final UnitView unitView = view;
                if (unitView != null) {
                    unitView.clearItems();
                }


                final UnitView unitView2 = view;
                if (unitView2 != null) {
                    Collection<ItemType> itemTypes2 = response.getItemTypes();
                    if (itemTypes2 != null) {

                        // Only jewelry item types are offered here
                        final Iterable<ItemType> items = itemTypes2;
                        final List<ItemType> destination = new ArrayList<>();
                        for (final ItemType itemType : items) {
                            // Types are kept only when getItemClass equals the JEWELERY category
                            // value. A response with no jewelry still clears the view and then
                            // shows an empty list.
                            if (itemType.getItemClass() == ItemCategory.JEWELERY.value) {
                                destination.add(itemType);
                            }
                        }

                        unitView2.showItems(destination);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }


            }
        }, new Consumer<Throwable>() {
            // A load error only calls showError and leaves the current list as it is.
            @Override
            public void accept(Throwable throwable) {
                final UnitView unitView = view;
                if (unitView != null) {
                    unitView.showError();
                }
            }
        });

        disposables.add(unitItemsDisposable);
    }

    /**
     * Every attach triggers a fresh loadItems, so reattaching reloads the item types.
     */
    @Override
    public void attach(@NotNull UnitView view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }


        this.view = view;


        loadItems();
    }

    /**
     * Clearing first disposes pending craft and load subscriptions, so no callback reaches the
     * view after this.
     */
    @Override
    public void detach() {


        disposables.clear();


        view = null;
    }
}
