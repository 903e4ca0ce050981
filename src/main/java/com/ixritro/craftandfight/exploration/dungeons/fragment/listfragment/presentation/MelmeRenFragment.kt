/*
 * Lists the user's selected dungeons and shows the dialogs for loading, failures and rewards,
 * driven by a MelmeRenPresenter through the MelmeRenView callbacks. The presenter is assembled in
 * onViewCreated from app component providers, attached in onResume and detached in onStop. A
 * single dialog field holds whichever dialog is current. Each method that opens one first
 * dismisses the previous one, onStop dismisses it, and dungeon taps are ignored while it is
 * showing.
 */
package com.ixritro.craftandfight.exploration.dungeons.fragment.listfragment.presentation

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dungeon.api.DungeonApiImpl
import app.dungeon.model.DungeonForUser
import app.dungeon.model.DungeonType
import app.exploration.dungeons.network.DungeonsApiRemote
import app.core.AppComponentImpl.FeatureComponentImpl.ImageFactoryImpl.ExpeditionSubcomponentImpl as DungeonsComponent
import app.melmeren.presentation.DismissDialogAction
import app.melmeren.presentation.DismissDialogCallback
import app.melmeren.presentation.MelmeRenPresenter
import app.melmeren.presentation.MelmeRenPresenterImpl
import app.melmeren.presentation.MelmeRenView
import app.exploration.item.CurrencyAmountItem
import app.exploration.item.DungeonItem
import app.model.currency.CurrencyPurchase
import app.model.currency.ShopItemInfo
import app.di.modules.IoSchedulerFactory
import app.di.modules.NotLoggedDeviceSubjectFactory
import app.ui.separator.SeparatorItem
import app.logout.ImageLoader.createDialog
import app.logout.ImageLoader.provideUiScheduler
import app.logout.ImageLoader.showDialog as show
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.exploration.dungeons.presentation.DungeonsActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_no_rewards.view.*
import kotlinx.android.synthetic.main.fragment_dungeon_list.*

class MelmeRenFragment : Fragment(), MelmeRenView {

    override fun showLoadError() {
        progress.visibility = View.GONE
        error_layout.display().title(R.string.error_dungeon_title).message(R.string.error_dungeon_message)
            .onRetry {
                error_layout.visibility = View.GONE
                progress.visibility = View.VISIBLE
                presenter.loadDungeons()
            }
    }

    override fun showLoading() {
        dialog?.dismiss()
        // The old dialog is dismissed before the new one replaces it in the field, so it is never
        // left open without a reference.
        dialog = createDialog(AlertDialog.Builder(context), R.string.dungeon_title).also {
            show(it)
        }
    }

    override fun hideLoading() {
        progress.visibility = View.GONE
    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun showSelectError() = dismissDialog()

    override fun showFailure() {
        dialog?.dismiss()
        // The callback reads the dialog field when it runs. The also block shows the dialog before
        // the assignment finishes, but by the time the user taps, the field holds this new dialog,
        // so the tap closes it.
        dialog = createDialog(AlertDialog.Builder(context)) {
            dialog?.dismiss()
        }.also {
            show(it)
        }
    }

    private val items = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    private val adapter = FastAdapter.with(items)
    @JvmField var dialog: AlertDialog? = null

    override fun showRewards(rewards: List<CurrencyPurchase>?, types: List<ShopItemInfo>) {
        // A null list leaves the screen and any open dialog untouched; otherwise the open dialog
        // is replaced.
        rewards?.let {
            dialog?.dismiss()
            if (rewards.isEmpty()) {
                // Nothing was earned: a plain dialog with a single OK button.
                val builder = AlertDialog.Builder(context)
                val onOk: (View) -> Unit = { DismissDialogCallback(this@MelmeRenFragment).invoke() }
                val view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_no_rewards, null)
                view.button_ok.setOnClickListener(onOk)
                // Not cancellable, so the dialog goes away only through the OK button or a dismiss
                // call such as the one in onStop.
                builder.setCancelable(false)
                builder.setView(view)
                val dialog = builder.create()
                dialog.show()
                // The local val shadows the field; storing it here lets dismissDialog and onStop
                // close this dialog as well.
                this.dialog = dialog
            } else {
                // Each purchase is paired with the first ShopItemInfo whose typeOfItem equals its
                // typeOfCurrency; first throws NoSuchElementException when types has no match.
                dialog = createDialog(
                    AlertDialog.Builder(context),
                    rewards.map { CurrencyAmountItem(it, types.first { item ->  item.typeOfItem == it.typeOfCurrency }) }.toList(),
                    DismissDialogAction(this@MelmeRenFragment)
                )
                show(dialog!!)
            }
        }
    }

    @Inject
    lateinit var presenter: MelmeRenPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dungeon_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The presenter is attached on each onResume and detached in onStop, which also dismisses
        // the open dialog so that none outlives the visible fragment.
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is built by hand from the application component's providers.
        presenter = (((activity as DungeonsActivity).component as DungeonsComponent).melmeRenComponent()
                as DungeonsComponent.MelmeRenSubcomponentImpl).run {
            // The API combines the app's data source with a remote client built from the OkHttp
            // provider and the not-logged-device subject; both schedulers are derived from
            // preferences.
            MelmeRenPresenterImpl(
                DungeonApiImpl(
                    appComponent.createDataSource(),
                    DungeonsApiRemote(appComponent.okHttpProvider.get(), NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(appComponent.networkClient))
                ),
                appComponent.pageLoaderProviderTwo.get(),
                appComponent.analyticsProvider.get(),
                IoSchedulerFactory.provideIoScheduler(appComponent.preferences),
                provideUiScheduler(appComponent.preferences)
            )
        }
        list.adapter = adapter

        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        list.layoutAnimation = controller
    }

    override fun showDungeon(dungeons: DungeonForUser, dungeonsTypes: List<DungeonType>, visitedAt: Long) {
        list.visibility = View.VISIBLE
        // The list is rebuilt from scratch on each call: it is cleared, a schedule header is
        // added, then one row per selected dungeon, followed by a single notify.
        items.clear()
        items.add(SeparatorItem(getString(R.string.dungeon_title), getString(R.string.dungeon_schedule_wiped)))
        dungeons.selectedDungeons.forEach {
            // Each dungeon row gets the first DungeonType with a matching typeOfDungeon; first
            // throws NoSuchElementException if none matches.
            items.add(DungeonItem(it, dungeonsTypes.first {ds -> ds.typeOfDungeon == it.dungeonType} , visitedAt) {
                // The check also passes when dialog is null, since null != true. With no dialog or
                // a dismissed one the tap selects the dungeon, and while a dialog is showing the
                // tap is ignored.
                if (dialog?.isShowing != true){ presenter.selectDungeon(it) }
            })
        }
        adapter.notifyAdapterDataSetChanged()
    }
}
