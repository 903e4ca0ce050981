/*
 * Drives the item enchant screen. attach binds a view and an item id, shows the item and fetches
 * its enchant cost. enchant checks that cached cost against the currency balances, sends the
 * request and applies its outcome to the item and currency stores. Requests run on the IO
 * scheduler and deliver on the UI scheduler, and their subscriptions sit in one composite so
 * detach can cancel them. Every view call is guarded because the view is dropped on detach.
 */
package app.enchant.view;

import app.currency.balance.CurrencyBalanceStore;
import app.inventory.item.InventoryItem;
import app.item.box.ItemBox;
import app.item.response.EnchantCostResponse;
import app.item.response.ItemEnchantResponse;
import app.item.service.ItemService;
import app.model.currency.CurrencyType;

import com.ixritro.craftandfight.enchanter.itemenchant.ItemEnchantActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class EnchantPresenterImpl implements EnchantPresenter {
    public final ItemBox itemBox;
    public final CurrencyBalanceStore currencyBox;
    public final ItemService itemService;
    public final Scheduler ioScheduler;
    public final Scheduler uiScheduler;

    /**
     * Holds every pending request; detach clears it so late answers are dropped.
     */
    public final CompositeDisposable disposables;

    /**
     * Null before attach and after detach, so each callback checks it before touching the screen.
     */
    public EnchantView view;
    public Long itemId;
    /**
     * The last cost answer, shared between loadEnchantInfo and enchant. It is null until the first
     * load succeeds and is replaced after each successful enchant reloads the cost.
     */
    public EnchantCostResponse currentInfo;

    @Inject
    public EnchantPresenterImpl(ItemBox itemBox,
                                CurrencyBalanceStore currencyBox,
                                ItemService itemService,
                                Scheduler schedulerIO,
                                Scheduler schedulerUI) {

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

        if (schedulerIO == null) {
            Intrinsics.checkParameterIsNotNull(schedulerIO, "schedulerIO");
            throw null;
        }

        if (schedulerUI == null) {
            Intrinsics.checkParameterIsNotNull(schedulerUI, "schedulerUI");
            throw null;
        }
        this.itemBox = itemBox;
        this.currencyBox = currencyBox;
        this.itemService = itemService;
        this.ioScheduler = schedulerIO;
        this.uiScheduler = schedulerUI;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void attach(ItemEnchantActivity itemEnchantActivity, long itemId) {
        if (itemEnchantActivity == null) {
            Intrinsics.checkParameterIsNotNull(itemEnchantActivity, "itemEnchantActivity");
            throw null;
        }

        // Both fields must be set before showItemData and loadEnchantInfo run, since those read
        // the item through itemId.
        this.view = itemEnchantActivity;
        this.itemId = itemId;

        showItemData();
        loadEnchantInfo();
    }

    @Override
    public void enchant() {
        // A tap before the cost has loaded sends nothing.
        if (currentInfo == null) {
            if (view != null) {
                view.hideLoading();
            }
            return;
        }
        // Each cost is checked against its current balance, and an equal balance is enough. An
        // essence cost of 5 passes with a balance of 5. A null diamond cost needs no diamonds.
        Integer diamondCost = currentInfo.getDiamondCost();
        if ((diamondCost == null || diamondCost <= currencyBox.getBalance(currentInfo.getDiamondType()))
                && currentInfo.getEssenceCost() <= currencyBox.getBalance(currentInfo.getEssenceType())) {
            // Sends the item with an empty list; the request runs on the IO scheduler and its
            // result is delivered on the UI scheduler.
            Disposable disposable = itemService
                    .enchant(itemBox.getItem(itemId), CollectionsKt.emptyList())
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .doOnSuccess(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            // Deduct the paid currencies once the server has answered.
                            EnchantCostResponse info = currentInfo;
                            if (info != null) {
                                currencyBox.withdraw(info.getEssenceType(), info.getEssenceCost());
                                Integer infoDiamondCost = info.getDiamondCost();
                                currencyBox.withdraw(info.getDiamondType(), infoDiamondCost != null ? infoDiamondCost.intValue() : 0);
                            }
                        }
                    })
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            ItemEnchantResponse response = (ItemEnchantResponse) o;
                            // On success the returned item replaces the stored one. The screen is
                            // then redrawn and the next cost is fetched, which also replaces
                            // currentInfo.
                            if (response.isSuccess()) {
                                if (view != null) {
                                    view.showEnchantSuccess();
                                }
                                InventoryItem item = response.getItem();
                                if (item == null) {
                                    // A success answer without an item throws here, before
                                    // hideLoading below is reached.
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                itemBox.updateItem(item);
                                showItemData();
                                loadEnchantInfo();
                            } else if (response.getItem() == null) {
                                // The item was destroyed by the failed enchant.
                                itemBox.discardItem(itemBox.getItem(itemId));
                                // The refund is credited to CurrencyType.ESSENCE, whatever essence
                                // type the cost named.
                                currencyBox.deposit(CurrencyType.ESSENCE, response.getEssenceAfterDestroy());
                                if (view != null) {
                                    view.showItemDestroyed(response.getEssenceAfterDestroy());
                                }
                            } else {
                                // The item is still present, so the enchant failed without losing
                                // it.
                                if (view != null) {
                                    view.showEnchantFailure();
                                }
                            }
                            // Runs after every server answer; the error path hides it too.
                            if (view != null) {
                                view.hideLoading();
                            }
                        }
                    }, new Consumer() {
                        // A request error leaves the balances and the item unchanged, because
                        // doOnSuccess runs only when a response arrives.
                        @Override
                        public void accept(Object o) {
                            if (view != null) {
                                view.hideLoading();
                                view.showError();
                            }
                        }
                    });
            // Kept so detach can cancel a request still in flight.
            disposables.add(disposable);
        } else {
            // Either currency is short, so nothing is sent. With an essence cost of 5 and a
            // balance of 4, this branch runs.
            if (view != null) {
                view.showNotEnoughCurrency();
            }

            if (view != null) {
                view.hideLoading();
            }
        }
    }

    public final void loadEnchantInfo() {
        Disposable disposable = itemService
                .getEnchantCost(itemBox.getItem(itemId))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // Runs on the UI scheduler once the cost request answers. It shows the
                        // loading indicator, draws the essence row, caches the response, and adds
                        // a diamond row only for a positive diamond cost, so a null or 0 diamond
                        // cost shows one row.
                        EnchantCostResponse response = (EnchantCostResponse) o;
                        if (view != null) {
                            view.showLoading();
                        }
                        if (view != null) {
                            view.showCurrencyCost(response.getEssenceCost(), response.getEssenceType(),
                                    currencyBox.getBalance(response.getEssenceType()));
                        }
                        // Cached before the remaining rows are drawn. If the request fails, the
                        // previous value stays.
                        currentInfo = response;
                        if (response.getDiamondCost() != null && response.getDiamondCost().intValue() > 0) {
                            if (view != null) {
                                view.showCurrencyCost(response.getDiamondCost().intValue(), response.getDiamondType(),
                                        currencyBox.getBalance(response.getDiamondType()));
                            }
                        }
                        if (view != null) {
                            view.showSuccessRate(response.getSuccessRate());
                        }
                        // Both level checks read the stored item. Level 2 or higher shows the
                        // warning, and level 10 shows the warning and the max-level notice
                        // together.
                        if (itemBox.getItem(itemId).getEnchantLevel() >= 2) {
                            if (view != null) {
                                view.showLevelWarning();
                            }
                        }
                        if (itemBox.getItem(itemId).getEnchantLevel() == 10) {
                            if (view != null) {
                                view.showMaxLevelReached();
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        if (view != null) {
                            view.showError();
                        }
                    }
                });
        // Added to the composite so detach cancels a cost request that has not answered yet.
        disposables.add(disposable);
    }

    /**
     * Redraws the item from the store, so after updateItem it shows the enchanted version.
     */
    public final void showItemData() {
        if (view != null) {
            view.showItem(itemBox.getItem(itemId));
        }
    }

    @Override
    public void detach() {
        // clear disposes the pending requests but leaves the composite usable, so the presenter
        // can be attached again. Resetting view and itemId leaves stale callbacks with no screen
        // to reach.
        disposables.clear();
        view = null;
        itemId = null;
    }
}
