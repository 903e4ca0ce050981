/*
 * Shows the expedition list and turns the presenter's callbacks into screen changes: tapping a row
 * sends that expedition to the presenter, which answers through the view methods with dialogs, an
 * error panel or a new remaining time on the hosting activity's timer. The presenter is built in
 * onViewCreated before onResume attaches it, and onStop detaches it and closes any open dialog.
 * All dialogs share one field, so each new dialog dismisses the previous one, and row taps are
 * ignored while a dialog is showing.
 */
package com.ixritro.craftandfight.exploration.expedition.fragment.listfragment.presentation

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.AppComponentImpl.FeatureComponentImpl.ImageFactoryImpl.ImageLoaderImpl as ActivityComponentImpl
import expedition.model.ExpeditionItem as Expedition
import expedition.model.ExpeditionStartResponse
import app.exploration.started.model.StartedExplorationResponse
import app.di.modules.IoSchedulerFactory
import app.valsato.presentation.ValsaToPresenter
import app.valsato.presentation.ValsaToPresenterImpl
import app.valsato.presentation.ValsaToView
import app.timer.view.TimerView
import app.exploration.item.CurrencyAmountItem
import app.exploration.item.ExpeditionItem
import app.model.currency.CurrencyPurchase
import app.model.currency.ShopItemInfo
import app.logout.ImageLoader.createCloseableDialog
import app.logout.ImageLoader.createCurrencySelectionDialog
import app.logout.ImageLoader.createTitleDialog
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.exploration.expedition.presentation.ExpeditionActivity
import kotlinx.android.synthetic.main.fragment_expedition_list.*
import javax.inject.Inject

class ValsaToFragment : Fragment(), ValsaToView {

    /**
     * Rows live in this item adapter; the RecyclerView is given the FastAdapter that wraps it, and
     * that wrapper is told when the data changes.
     */
    private val adapter = com.mikepenz.fastadapter.adapters.ItemAdapter<com.mikepenz.fastadapter.IItem<out RecyclerView.ViewHolder>>()
    private val adapterUpdater = com.mikepenz.fastadapter.FastAdapter.with(adapter)

    @Inject
    lateinit var presenter : ValsaToPresenter
    /**
     * Holds the dialog on screen, or null before any is made; a dismissed dialog stays in the
     * field, so the tap check also tests isShowing.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_expedition_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Attached on every resume, paired with the detach in onStop, so after a stop and restart
        // the presenter is attached again.
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
        // Dismissing here keeps a dialog from outliving the stopped screen; the field still holds
        // the dismissed instance.
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The plain cast throws ClassCastException if any other activity hosts this fragment.
        val expeditionActivity = activity as ExpeditionActivity

        // Builds the presenter from the dependencies held by the list subcomponent and its parents
        ((expeditionActivity.buildComponent() as ActivityComponentImpl)
            .createValsaToComponent() as ActivityComponentImpl.ValsaToSubcomponentImpl)
            .activityComponent
            .run {
                val appComponent = expeditionComponent.featureComponent.appComponent
                // A new presenter is made on every onViewCreated and replaces any earlier one: the
                // repository comes from the subcomponent, and the rest comes from the app
                // component, with one scheduler from IoSchedulerFactory and the main-thread
                // scheduler.
                presenter = ValsaToPresenterImpl(
                    createExpeditionRepository(),
                    appComponent.pageLoaderProviderTwo.get(),
                    appComponent.analyticsProvider.get(),
                    IoSchedulerFactory.proxyProvideIoScheduler(appComponent.preferences),
                    appComponent.preferences.provideMainThreadScheduler()
                )
            }

        list.adapter = adapterUpdater
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        list.layoutAnimation = controller
    }

    override fun showExpeditions(expeditions: List<Expedition>, progressBonus: Long) {
        list.visibility = View.VISIBLE
        // Clearing first means each call replaces the rows rather than appending; an empty list
        // leaves the list visible but blank.
        adapter.clear()

        expeditions.forEach {
            // Each row's click callback passes its expedition to the presenter only when no dialog
            // is showing, so taps made while a dialog is up are dropped; the clicked item is cast
            // back to the model type.
            adapter.add(
                ExpeditionItem(it, progressBonus) { expedition ->
                    if (dialog == null || !dialog!!.isShowing) {
                        presenter.selectExpedition(expedition as Expedition)
                    }
                }
            )
        }
        // The FastAdapter is told only once, after all rows are added.
        adapterUpdater.notifyAdapterDataSetChanged()
    }

    override fun showSelectionDialog(purchases: List<CurrencyPurchase>?, types: List<ShopItemInfo>) {
        // A null purchase list does nothing: no dialog opens and any current one stays.
        if (purchases != null) {
            dialog?.dismiss()
            // Each purchase is paired with the first ShopItemInfo whose typeOfItem equals its
            // typeOfCurrency, so types must hold an entry for every purchased currency or first
            // throws NoSuchElementException.
            dialog = AlertDialog.Builder(context).createCurrencySelectionDialog(
                purchases.map { purchase ->
                    val type = types.first { it.typeOfItem == purchase.typeOfCurrency }
                    CurrencyAmountItem(purchase, type)
                }.toMutableList()
            ) {
                dialog?.dismiss()
            }
            dialog?.show()
        }
    }

    /**
     * Only passes the duration to the activity's timer; if the activity is not a TimerView nothing
     * happens.
     */
    override fun navigateToExpedition(response: ExpeditionStartResponse) {
        (activity as? TimerView)?.setRemainingTime(response.explorationDuration)
    }

    override fun hideDialog() {
        dialog?.dismiss()
    }

    override fun showTitleDialog() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context).createTitleDialog(R.string.expedition_title)
        dialog?.show()
    }

    override fun showExpeditionResult(response: StartedExplorationResponse) {
        // If startedExploration is present, the timer gets its durationLeftMillis; if it is null,
        // the timer is told onTimeUp instead.
        response.startedExploration?.let {
            (activity as? TimerView)?.setRemainingTime(it.durationLeftMillis)
        }?:run {
            (activity as? TimerView)?.onTimeUp()
        }
    }

    override fun hideProgress() {
        progress.visibility = View.GONE
    }

    override fun showDialog() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context).createCloseableDialog {
            dialog?.dismiss()
        }
        dialog?.show()
    }

    override fun showError() {
        progress.visibility = View.GONE
        error_layout.show()
            .title(R.string.error_expedition_title)
            .message(R.string.error_expedition_message)
            .onRetry {
                // Retry swaps the error panel back to the spinner and asks the presenter to
                // reload, so the next showExpeditions or showError settles the screen again.
                error_layout.visibility = View.GONE
                progress.visibility = View.VISIBLE
                presenter.loadExpeditions()
            }
    }

    /**
     * From here on the ValsaToView methods hold no logic of their own: each forwards to one method
     * above, e.g. showLoading opens the title dialog and showSelectError only dismisses the
     * current dialog.
     */
    override fun hideLoading() = hideProgress()

    override fun showLoadError() = showError()

    override fun showLoading() = showTitleDialog()

    override fun showFailure() = showDialog()

    override fun showRewards(currencyPurchases: List<CurrencyPurchase>?, shopItemInfoList: List<ShopItemInfo>) =
        showSelectionDialog(currencyPurchases, shopItemInfoList)

    override fun showSelectError() = hideDialog()

    override fun showExpeditionStarted(expeditionStartResponse: ExpeditionStartResponse) =
        navigateToExpedition(expeditionStartResponse)

    override fun showExplorationInProgress(response: StartedExplorationResponse) = showExpeditionResult(response)
}
