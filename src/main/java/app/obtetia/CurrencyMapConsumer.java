/*
 * Filters each currency map the store emits down to entries whose key passes
 * ImageLoader.isShownInObteTia, then hands the result to the attached view. A null map or a
 * missing view skips the update.
 */
package app.obtetia;

import app.logout.ImageLoader;
import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CurrencyMapConsumer<T> implements Consumer<Map<ShopItemInfo, CurrencyPurchase>> {
    public final ObteTiaPresenterImpl presenter;

    public CurrencyMapConsumer(ObteTiaPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Map<ShopItemInfo, CurrencyPurchase> it) {
        if (it != null) {
            ObteTiaView view = this.presenter.view;
            if (view != null) {
                // Order follows the source map: three entries of which two pass give a two-entry
                // map in the same order. If none pass, an empty map is still sent.
                Map<ShopItemInfo, CurrencyPurchase> set = new LinkedHashMap<>();
                for (var key : it.entrySet()) {
                    if (ImageLoader.isShownInObteTia(key.getKey())) {
                        set.put(key.getKey(), key.getValue());
                    }
                }

                view.showCurrencies(set);
            }
        }
    }
}
