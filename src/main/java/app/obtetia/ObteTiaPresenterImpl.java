package app.obtetia;

import app.currency.balance.CurrencyBalanceStore;

import h.b.a0.a_2;
import h.b.a0.b;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Pushes currency balances to the view each time the store emits them.
 */
public final class ObteTiaPresenterImpl implements ObteTiaPresenter {

    @Nullable
    public ObteTiaView view;
    public final CurrencyBalanceStore currencyBox;
    public final a_2 disposables;

    @Inject
    public ObteTiaPresenterImpl(@NotNull CurrencyBalanceStore currencyBox) {
        this.currencyBox = currencyBox;
        this.disposables = new a_2();
    }

    @Override
    public void attachView(@NotNull ObteTiaView view) {
        this.view = view;
        // Unlike the drawer presenters, no UI scheduler is applied to this stream.
        b subCurrencies = this.currencyBox.observeCurrencies()
                .subscribe(new CurrencyMapConsumer<>(this));
        this.disposables.c(subCurrencies);
    }

    @Override
    public void detach() {
        // Subscriptions end before the view is dropped.
        this.disposables.a();
        this.view = null;
    }
}
