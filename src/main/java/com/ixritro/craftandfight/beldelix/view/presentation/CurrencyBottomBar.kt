/*
 * Shows the currency offers a presenter pushes in as a selectable list, and reports which offer is
 * selected. Each constructor inflates the layout and connects a FastAdapter over an ItemAdapter.
 * attachPresenter builds a CurrencyPresenterImpl from the feature component and attaches this
 * view; the presenter then calls showCurrencies and showCurrency. Every click first deselects all
 * items, then CurrencyItemClickAction runs.
 */
package com.ixritro.craftandfight.beldelix.view.presentation

import com.mikepenz.fastadapter.ClickListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixritro.craftandfight.App
import app.core.AppComponentImpl
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.beldelix.adapterview.CurrencyItem
import app.beldelix.currency.CurrencyItemClickAction
import app.beldelix.currency.CurrencyPresenter
import app.beldelix.currency.CurrencyPresenterImpl
import app.beldelix.currency.CurrencyView
import app.model.currency.CurrencyPurchase
import app.model.currency.ShopItemInfo
import dagger.internal.Preconditions
import kotlinx.android.synthetic.main.currency_bottom_bar.*
import javax.inject.Inject

class CurrencyBottomBar : ConstraintLayout, CurrencyView {

    @Inject
    lateinit var presenter: CurrencyPresenter

    /**
     * Holds the rows: showCurrencies rewrites it and selectedCurrency reads it, while adapter
     * wraps it for the list.
     */
    private val items = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()

    @JvmField val adapter = FastAdapter.with(items)

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * presenter is lateinit, so this must run before any other presenter use. If App.appComponent
     * is null, nothing is built and attachView throws unless a presenter was set earlier.
     */
    fun attachPresenter() {
        // Builds the presenter from the component's bindings
        (App.appComponent as AppComponentImpl?)?.apply {
            (createFeatureComponent() as AppComponentImpl.FeatureComponentImpl).apply {
                val analytics = analyticsProvider.get()
                val currencies = settings.provideCurrencyUpdates()
                Preconditions.checkNotNull(currencies, "Cannot return null from a non-@Nullable @Provides method")
                presenter = CurrencyPresenterImpl(analytics, currencies)
            }
        }
        presenter.attachView(this)
    }

    fun detachPresenter() {
        presenter.detachView()
    }

    /**
     * Casts every selected item to CurrencyItem and returns the first one's pair. If nothing is
     * selected, first() throws NoSuchElementException.
     */
    val selectedCurrency: Pair<ShopItemInfo, CurrencyPurchase> get() =
            items.adapterItems
                    .filter { it.isSelected }
                    .map { it as CurrencyItem }
                    .map { it.getCurrency() }
                    .first()

    private fun initView(context: Context) {
        inflate(context, R.layout.currency_bottom_bar, this)
        list.adapter = adapter

        // A click clears the current selection first
        adapter.onClickListener = CurrencyItemClickAction(this) as ClickListener<IItem<out RecyclerView.ViewHolder>>
        // Returning false lets FastAdapter go on to the normal click listener, so the click action
        // still runs after the clear.
        adapter.onPreClickListener = { _, clickedAdapter, _, _ ->
            clickedAdapter.clearSelection()
            false
        }
    }

    override fun onDetachedFromWindow() {
        presenter.detachView()
        super.onDetachedFromWindow()
    }

    /**
     * Notifies only the positions whose flag actually flipped, so rows that were already
     * unselected are not rebound.
     */
    private fun IAdapter<IItem<out RecyclerView.ViewHolder>>.clearSelection() {
        adapterItems.forEachIndexed { position, item ->
            if (item.isSelected) {
                item.isSelected = false
                adapter.notifyAdapterItemChanged(position)
            }
        }
    }

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    companion object {

        // Lets callers outside the class run the private clearSelection extension against a given
        // bar.
        @JvmStatic
        fun clearSelectionFrom(bar: CurrencyBottomBar, adapter: IAdapter<IItem<out RecyclerView.ViewHolder>>) {
            with(bar) { adapter.clearSelection() }
        }
    }

    /**
     * Rebuilds the rows in the map's iteration order, skips null purchases, selects index 0 and
     * redraws everything. Example: three entries with the second null give two rows, with the
     * first one selected. At least one non-null entry is needed, because adapterItems[0] throws on
     * an empty list.
     */
    override fun showCurrencies(currencies: Map<ShopItemInfo, CurrencyPurchase>) {
        items.clear()
        currencies.entries
                .forEach {
                    if (it.value != null) {
                        items.add(CurrencyItem(Pair(it.key, it.value)))
                    }
                }
        items.adapterItems[0].isSelected = true
        adapter.notifyAdapterDataSetChanged()
    }

    /**
     * Rebinds only the rows whose purchase equals the given one, skipping items that are not
     * CurrencyItem.
     */
    override fun showCurrency(currency: CurrencyPurchase) {
        items.adapterItems.forEachIndexed { position, item ->
            if ((item as? CurrencyItem)?.getCurrency()?.second == currency) {
                adapter.notifyAdapterItemChanged(position)
            }
        }
    }
}
