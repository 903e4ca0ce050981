/*
 * Shows a currency bar as a RecyclerView list. The constructor builds the adapters, inflates the
 * bar layout into itself, creates its presenter from the app component's currency store, wires the
 * list and attaches itself. From then on the presenter pushes filtered maps to showCurrencies,
 * which rebuilds the list. Leaving the window detaches the presenter.
 */
package app.obtetia;

import com.mikepenz.fastadapter.IItem;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppComponent;
import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.obtetia.item.CurrencyItem;
import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;

import com.ixritro.craftandfight.App;
import com.ixritro.craftandfight.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class ObteTiaLayout extends ConstraintLayout implements ObteTiaView {
    /**
     * Built on first use by _$_findCachedViewById.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * The constructor also sets this directly when the app component exists, so it does not wait
     * for field injection.
     */
    @Inject
    public ObteTiaPresenter presenter;
    public final com.mikepenz.fastadapter.adapters.ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> itemsAdapterSource;
    public final com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> itemsAdapter;

    public ObteTiaLayout(@NotNull Context context) {
        super(context);
        this.itemsAdapterSource = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        this.itemsAdapter = com.mikepenz.fastadapter.FastAdapter.with(this.itemsAdapterSource);
        // Inflation has to come before the list lookup, because the RecyclerView lives in this
        // inflated layout.
        FrameLayout.inflate(this.getContext(), R.layout.layout_currency_bar, this);
        AppComponent appComponent = App.componentProvider.getComponent();
        if (appComponent != null) {
            AppComponentImpl.CacheFactoryImpl cacheFactory =
                    (AppComponentImpl.CacheFactoryImpl) ((AppComponentImpl) appComponent).createCacheFactory();
            this.presenter = new ObteTiaPresenterImpl(cacheFactory.this$0.currencyBalanceStoreProvider.get());
        }
        RecyclerView list = (RecyclerView) this._$_findCachedViewById(ViewIds.list);
        list.setAdapter(this.itemsAdapter);

        // Attaching last means the first currency map can only arrive after the adapter is already
        // on the list.
        this.presenter.attachView(this);
    }

    @NotNull
    public final ObteTiaPresenter getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(@NotNull ObteTiaPresenter set) {
        this.presenter = set;
    }

    @Override
    public void showCurrencies(@NotNull Map<ShopItemInfo, CurrencyPurchase> map) {
        // Every map rebuilds the list from scratch, one CurrencyItem per entry in map order,
        // followed by a full data-set refresh.
        this.itemsAdapterSource.clear();
        for (var it : map.entrySet()) {
            this.itemsAdapterSource.add(new IItem[]{new CurrencyItem(it.getValue(), it.getKey())});
        }

        this.itemsAdapter.notifyAdapterDataSetChanged();
    }

    @Override
    public void onDetachedFromWindow() {
        // The presenter is detached before super, so the currency subscription stops as soon as
        // the view leaves the window.
        this.presenter.detach();
        super.onDetachedFromWindow();
    }

    // Looks a view up once and keeps it for later calls.
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null lookup result is stored too, but get then returns null again, so the next call
        // looks it up once more.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
