/*
 * Feeds currency balances to an ObteTia view. attachView stores the view and subscribes
 * CurrencyMapConsumer to the store's currency stream; detach clears that subscription and drops
 * the view.
 */
package app.obtetia;

import app.currency.balance.CurrencyBalanceStore;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObteTiaPresenterImpl implements ObteTiaPresenter {

    @Nullable
    public ObteTiaView view;
    public final CurrencyBalanceStore currencyBox;
    public final CompositeDisposable disposables;

    @Inject
    public ObteTiaPresenterImpl(@NotNull CurrencyBalanceStore currencyBox) {
        this.currencyBox = currencyBox;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void attachView(@NotNull ObteTiaView view) {
        this.view = view;
        // No scheduler is applied, so maps reach the consumer on whatever thread the store emits
        // on.
        Disposable subCurrencies = this.currencyBox.observeCurrencies()
                .subscribe(new CurrencyMapConsumer<>(this));
        this.disposables.add(subCurrencies);
    }

    @Override
    public void detach() {
        // clear keeps the composite usable, so the same presenter can be attached again.
        this.disposables.clear();
        this.view = null;
    }
}
