/*
 * Contract for a presenter that fills a CurrencyView between attach and detach.
 */
package app.currency.picker;

import org.jetbrains.annotations.NotNull;

public interface CurrencyPresenter {

    void attach(@NotNull CurrencyView view);

    void detach();
}
