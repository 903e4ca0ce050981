/*
 * Lists the player's currencies as rows, acting as the CurrencyView for a CurrencyPresenter that
 * is given only an analytics dependency. The presenter is created by hand in onViewCreated,
 * attached in onResume and detached in onStop, so its creation comes before the first attach. Each
 * resume also rebinds the list's layout manager, adapter and layout animation before the presenter
 * pushes data through showCurrencies or showEmpty.
 */
package com.ixritro.craftandfight.inventory.misc.presentation

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppComponentImpl
import app.core.ViewIds
import app.currency.item.CurrencyItem
import app.currency.picker.CurrencyPresenter
import app.currency.picker.CurrencyPresenterImpl
import app.currency.picker.CurrencyView
import app.model.currency.CurrencyPurchase
import app.model.currency.ShopItemInfo
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.inventory.InventoryActivity
import javax.inject.Inject

class InventoryMiscFragment : Fragment(), CurrencyView {

    /**
     * Assigned in onViewCreated rather than injected; the attach in onResume depends on that
     * assignment.
     */
    @Inject lateinit var presenter: CurrencyPresenter
    private val itemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    private val adapter = FastAdapter.with(itemAdapter)

    override fun showCurrencies(currencies: Map<ShopItemInfo, CurrencyPurchase?>) {
        itemAdapter.clear()
        currencies.forEach {
            // Entries with a null purchase are skipped. For example, a map of three entries where
            // one value is null yields two rows. The earlier clear makes each call a full
            // replacement.
            if (it.value != null) {
                itemAdapter.add(CurrencyItem(it.value!!, it.key))
            }
        }
        adapter.notifyAdapterDataSetChanged()
    }

    // Shows the empty-state layout
    override fun showEmpty() {
        // Only makes the empty layout visible; the list's visibility is left unchanged.
        requireView().findViewById<ConstraintLayout>(ViewIds.empty_layout).visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_inventory_misc, container, false)
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
        // Runs on every resume, so a new LinearLayoutManager replaces the previous one each time.
        requireView().findViewById<RecyclerView>(ViewIds.inventory_list).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(ViewIds.inventory_list).adapter = adapter

        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        requireView().findViewById<RecyclerView>(ViewIds.inventory_list).layoutAnimation = controller
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the presenter from the activity's component
        val activity = activity as InventoryActivity
        // Both casts throw ClassCastException if the activity's component or the created
        // subcomponent is of another type.
        val component = (activity.component as AppComponentImpl.FeatureComponentImpl.SearchFactoryImpl)
                .createCurrencyItemComponent() as AppComponentImpl.FeatureComponentImpl.SearchFactoryImpl.CurrencyItemSubcomponentImpl
        presenter = CurrencyPresenterImpl(
            component.searchFactory.featureComponent.appComponent.analyticsProvider.get()
        )
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
