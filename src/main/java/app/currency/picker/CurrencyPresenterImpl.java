/*
 * Gives the currency picker view the balances worth showing. attach stores the view, reads the map
 * from the balance store and narrows it in three passes: it drops null purchases, then amounts
 * that are not positive, then currencies that ImageLoader reports as hidden. A non-empty result
 * goes to showCurrencies and an empty one to showEmpty. detach only forgets the view, and no work
 * here runs asynchronously.
 */
package app.currency.picker;

import app.currency.balance.CurrencyBalanceStore;
import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;
import app.logout.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public final class CurrencyPresenterImpl implements CurrencyPresenter {

    /**
     * Read once per attach, so later balance changes reach the view only through another attach
     * call.
     */
    public final CurrencyBalanceStore currencyBox;

    public CurrencyView view;

    @Inject
    public CurrencyPresenterImpl(@NotNull CurrencyBalanceStore currencyBox) {
        if (currencyBox == null) {
            Intrinsics.checkParameterIsNotNull(currencyBox, "currencyBox");
            throw null;
        }


        this.currencyBox = currencyBox;
    }

    @Override
    public void attach(@NotNull final CurrencyView view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }


        this.view = view;


        final Map<ShopItemInfo, CurrencyPurchase> currencies = this.currencyBox.getCurrencies();


        // Without any stored currencies the view is left untouched
        boolean shouldShowEmpty = false;


        if (currencies != null) {
            // Every pass uses a LinkedHashMap, which keeps the store's iteration order, so the
            // view receives the currencies in the order the store yields them.
            final Map<ShopItemInfo, CurrencyPurchase> nonNullCurrencies = new LinkedHashMap<>();
            for (Map.Entry<ShopItemInfo, CurrencyPurchase> entry : currencies.entrySet()) {
                if (entry.getValue() != null) {
                    nonNullCurrencies.put(entry.getKey(), entry.getValue());
                }
            }


            // Example: gold 5, gems 0 and coins with a null purchase leave only gold after this
            // pass, because coins was already dropped by the first pass.
            final Map<ShopItemInfo, CurrencyPurchase> positiveCurrencies = new LinkedHashMap<>();
            for (Map.Entry<ShopItemInfo, CurrencyPurchase> entry : nonNullCurrencies.entrySet()) {
                final CurrencyPurchase value = entry.getValue();


                if (value != null) {
                    if (value.getAmount() > 0) {
                        positiveCurrencies.put(entry.getKey(), entry.getValue());
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }


            final Map<ShopItemInfo, CurrencyPurchase> visibleCurrencies = new LinkedHashMap<>();
            for (Map.Entry<ShopItemInfo, CurrencyPurchase> entry : positiveCurrencies.entrySet()) {
                // isHidden is asked about the shop info key and not the amount, so a hidden
                // currency with a positive balance is still dropped.
                if (!ImageLoader.isHidden(entry.getKey())) {
                    visibleCurrencies.put(entry.getKey(), entry.getValue());
                }
            }


            // An empty result shows the empty state rather than an empty list, so a store holding
            // only zero balances shows it too.
            if (!visibleCurrencies.isEmpty()) {
                final CurrencyView currencyView = this.view;
                if (currencyView != null) {
                    currencyView.showCurrencies(visibleCurrencies);
                }
            } else {
                shouldShowEmpty = true;
            }
        }


        if (shouldShowEmpty) {
            final CurrencyView currencyView = this.view;
            if (currencyView != null) {
                currencyView.showEmpty();
            }
        }
    }

    /**
     * Only the reference is cleared; the filtered map is rebuilt from the store on the next
     * attach.
     */
    @Override
    public void detach() {

        this.view = null;
    }
}
