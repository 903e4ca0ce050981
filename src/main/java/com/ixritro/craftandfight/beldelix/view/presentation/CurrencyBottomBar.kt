package com.ixritro.craftandfight.beldelix.view.presentation

import a.f.a.b
import a.f.a.c
import a.f.a.l_2
import app.list.core.adapters.a_2
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixritro.craftandfight.App
import app.core.AppComponentImpl
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.beldelix.adapterview.CurrencyItem
import app.model.currency.CurrencyPurchase
import app.model.currency.ShopItemInfo
import g.a.e
import kotlinx.android.synthetic.main.currency_bottom_bar.*
import javax.inject.Inject

class CurrencyBottomBar : ConstraintLayout, CurrencyView {

    @Inject
    lateinit var presenter: CurrencyPresenter

    private val items = a_2<l_2<out RecyclerView.ViewHolder>>()

    private val adapter = b.a(items)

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
     * Leaves the presenter unset when App.component is null, and then attachView below throws
     * because the lateinit property was never assigned.
     */
    fun attachPresenter() {
        // Builds the presenter from the component's bindings
        (App.component as AppComponentImpl?)?.apply {
            (createFeatureComponent() as AppComponentImpl.FeatureComponentImpl).apply {
                val analytics = analyticsProvider.get()
                val currencies = settings.provideCurrencies()
                e.a(currencies, "Cannot return null from a non-@Nullable @Provides method")
                presenter = CurrencyPresenterImpl(analytics, currencies)
            }
        }
        presenter.attachView(this)
    }

    fun detachPresenter() {
        presenter.detachView()
    }

    /**
     * Throws NoSuchElementException when nothing is selected and ClassCastException when a
     * selected row is not a CurrencyItem.
     */
    fun getSelectedCurrency(): Pair<ShopItemInfo, CurrencyPurchase> =
            items.a()
                    .filter { it.b() }
                    .map { it as CurrencyItem }
                    .map { it.getCurrency() }
                    .first()

    private fun initView(context: Context) {
        inflate(context, R.layout.currency_bottom_bar, this)
        list.adapter = adapter

        // A click clears the current selection first
        adapter.a { _, clickedAdapter, _, _ ->
            clickedAdapter.clearSelection()
            false
        }
    }

    /**
     * Needs attachPresenter to have run first, or reading the lateinit presenter throws.
     */
    override fun onDetachedFromWindow() {
        presenter.detachView()
        super.onDetachedFromWindow()
    }

    private fun c<l_2<out RecyclerView.ViewHolder>>.clearSelection() {
        a().forEachIndexed { position, item ->
            if (item.b()) {
                item.a(false)
                adapter.a(position)
            }
        }
    }

    override fun showCurrencies(currencies: Map<ShopItemInfo, CurrencyPurchase>) {
        items.e()
        currencies.entries
                .forEach {
                    // Entries without a purchase get no row.
                    if (it.value != null) {
                        items.a(CurrencyItem(Pair(it.key, it.value)))
                    }
                }
        // Reads index 0 with no check, so at least one entry must carry a purchase.
        items.a()[0].a(true)
        adapter.m()
    }

    /**
     * Refreshes every row whose purchase equals the given one.
     */
    override fun showCurrency(currency: CurrencyPurchase) {
        items.a().forEachIndexed { position, item ->
            if ((item as? CurrencyItem)?.getCurrency()?.second == currency) {
                adapter.a(position)
            }
        }
    }
}
