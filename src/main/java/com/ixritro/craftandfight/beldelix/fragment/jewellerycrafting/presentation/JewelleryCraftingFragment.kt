/*
 * Shows the craftable jewellery item types in a list and lets the player buy one with the currency
 * picked in the bottom bar, acting as the UnitView of a UnitPresenter. The presenter is built by
 * hand in onViewCreated from the host activity's component. It is attached in onResume and
 * detached in onStop, so onViewCreated must run before the first resume. The presenter drives the
 * screen through the UnitView callbacks: showItems fills the adapter, and a click on an item calls
 * buyUnit. The loading, limit and not-enough-currency messages share one dialog field, which
 * hideLoading and onStop dismiss.
 */
package com.ixritro.craftandfight.beldelix.fragment.jewellerycrafting.presentation

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.AppComponentImpl
import app.core.ViewIds
import blacksmith.item.BlacksmithItem
import app.item.service.ItemServiceImpl
import app.item.service.ItemTypesServiceImpl
import app.di.modules.IoSchedulerFactory
import app.unit.presenter.UnitPresenter
import app.unit.presenter.UnitPresenterImpl
import app.unit.presenter.UnitView
import app.item.dialog.view.ItemDialog
import app.inventory.item.InventoryItem
import app.inventory.item.ItemType
import app.game.core.util.ui.createFormattedMessageDialog
import app.game.core.util.ui.createLoadingDialog
import app.game.core.util.ui.createMessageDialog
import app.game.core.util.ui.provideUiScheduler
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.beldelix.presentation.BeldelixActivity
import com.ixritro.craftandfight.beldelix.view.presentation.CurrencyBottomBar
import com.ixritro.craftandfight.utils.view.ErrorLayout
import dagger.internal.Preconditions
import io.reactivex.subjects.PublishSubject
import app.model.currency.CurrencyPurchase
import javax.inject.Inject

class JewelleryCraftingFragment : Fragment(), UnitView {

    /**
     * Not filled by injection here: onViewCreated assigns it by hand, and any read before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: UnitPresenter
    private val itemAdapter = ItemAdapter<BlacksmithItem>()
    private val adapter = FastAdapter.with(itemAdapter)
    /**
     * Holds whichever dialog showLoading, showLimitReached or showNotEnoughCurrency stored last. A
     * new assignment replaces the reference, so hideLoading and onStop only dismiss that latest
     * one.
     */
    private var dialog: AlertDialog? = null

    override fun showError() {
        requireView().findViewById<RecyclerView>(ViewIds.list).visibility = View.GONE
        requireView().findViewById<CurrencyBottomBar>(ViewIds.currency_bottom_bar).visibility = View.GONE
        requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.GONE
        // Hides the list, bottom bar and progress bar, then builds the error content. Its retry
        // handler hides the error layout, shows the progress bar again and asks the presenter to
        // reload.
        requireView().findViewById<ErrorLayout>(ViewIds.error_layout).errorBuilder()
            .title(R.string.error_beldelix_title)
            .message(R.string.error_beldelix_message)
            .onRetry {
                requireView().findViewById<ErrorLayout>(ViewIds.error_layout).visibility = View.GONE
                requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.VISIBLE
                presenter.loadItems()
            }
    }

    override fun showItems(list: List<ItemType>) {
        requireView().findViewById<RecyclerView>(ViewIds.list).visibility = View.VISIBLE
        requireView().findViewById<CurrencyBottomBar>(ViewIds.currency_bottom_bar).visibility = View.VISIBLE

        // Clearing first makes each call replace the list rather than append to it, and an empty
        // list leaves the adapter empty.
        itemAdapter.clear()
        list.forEach {
            itemAdapter.add(
                BlacksmithItem(it) { itemType ->
                    val couple = requireView().findViewById<CurrencyBottomBar>(ViewIds.currency_bottom_bar).selectedCurrency
                    // With no currency selected, a click does nothing. The !! on the second value
                    // throws NullPointerException if a selection has a null second part.
                    if (couple != null) {
                        presenter.buyUnit(
                            couple.first,
                            couple.second!!,
                            itemType
                        )
                    }
                }
            )
        }
        adapter.notifyAdapterDataSetChanged()
    }

    override fun showLoading() {
        dialog = createLoadingDialog(AlertDialog.Builder(context), R.string.crafting_title)
        dialog?.show()
    }

    override fun showPurchasedUnit(item: InventoryItem) {
        // context!! throws if the fragment is no longer attached. On an action the presenter is
        // reset, and the formatted success message appears only for a positive amount: 3 shows it,
        // while 0 shows nothing.
        ItemDialog(context!!, item)
                .setListener(
                    object : ItemDialog.OnItemActionListener {
                    override fun onAction(amount: Int) {
                        presenter.reset()
                        if (amount > 0) {
                            createFormattedMessageDialog(
                                AlertDialog.Builder(context),
                                messageRes = R.string.extract_success,
                                formatArg = amount
                            ).show()
                        }
                    }
                    }).show()
    }

    /**
     * Only hides the progress bar; the adapter keeps its items.
     */
    override fun clearItems() {
        requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.GONE
    }

    override fun showLimitReached() {
        dialog = createMessageDialog(AlertDialog.Builder(context), R.string.crafting_no_inventory_space)
        dialog?.show()
    }

    override fun hideLoading() {
        // Nulling the field leaves a later hideLoading or onStop with nothing to dismiss until
        // another dialog is stored.
        dialog?.dismiss()
        dialog = null
    }

    override fun showNotEnoughCurrency() {
        dialog = createMessageDialog(AlertDialog.Builder(context), R.string.crafting_not_enough_resource)
        dialog?.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_jewellery_craft, container, false)
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
        requireView().findViewById<CurrencyBottomBar>(ViewIds.currency_bottom_bar).attachPresenter()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the attach in onResume. The stored dialog is dismissed, but the field keeps
        // its reference.
        presenter.detach()
        requireView().findViewById<CurrencyBottomBar>(ViewIds.currency_bottom_bar).detachPresenter()
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the presenter and its dependencies from the activity's component
        val activity = activity as BeldelixActivity
        // Both casts throw ClassCastException if the host is not BeldelixActivity or its component
        // is of another type.
        val component = activity.component
                .createUnitComponent() as AppComponentImpl.FeatureComponentImpl.ReportFactoryImpl.UnitSubcomponentImpl

        val app = component.reportFactory.featureComponent.appComponent

        // Each service gets its own createItemRepository() and createDataSource() calls. The cast
        // to PublishSubject checks only the class at runtime, not the element type.
        presenter = UnitPresenterImpl(
            app.pageLoaderProviderTwo.get(),
            ItemTypesServiceImpl(component.createItemRepository(), app.createDataSource()),
            app.imageLoaderProvider.get(),
            app.analyticsProvider.get(),
            ItemServiceImpl(component.createItemRepository(), app.createDataSource()),
            (app.settings.provideCurrencyUpdatesSubject() as PublishSubject<CurrencyPurchase>).also {
                Preconditions.checkNotNull(it, "Cannot return null from a non-@Nullable @Provides method")
            },
            provideUiScheduler(app.preferences),
            IoSchedulerFactory.proxyProvideIoScheduler(app.preferences)
        )

        // The adapter is bound once per created view, so later showItems calls only need to change
        // its contents.
        requireView().findViewById<RecyclerView>(ViewIds.list).adapter = adapter

        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        requireView().findViewById<RecyclerView>(ViewIds.list).layoutAnimation = controller
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
