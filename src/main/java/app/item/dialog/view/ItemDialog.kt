/*
 * Dialog that shows one inventory item's name, level, images, rarity colour and stats, with
 * discard, equip, compare, extract and enchant buttons. onCreate builds the presenter from the app
 * component, attaches this view and fills the layout. The presenter answers through showItemInfo,
 * showMessage and showError. showMessage passes the result to the listener and closes the dialog.
 */
package app.item.dialog.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.core.AppComponentImpl
import app.items.repository.ItemRepositoryImpl
import app.item.service.ItemServiceImpl
import app.di.modules.IoSchedulerFactory
import app.di.modules.NotLoggedDeviceSubjectFactory
import app.inventory.item.InventoryItem
import app.inventory.item.ItemRarity
import app.logout.ImageLoader
import com.ixritro.craftandfight.App
import com.ixritro.craftandfight.R
import kotlinx.android.synthetic.main.dialog_item.*
import javax.inject.Inject

open class ItemDialog(context: Context,
                 private var item: InventoryItem?
) : AlertDialog(context), ItemDialogView {

    private var listener: OnItemActionListener? = null
    private var isBusy = false
    @Inject
    lateinit var presenter: ItemDialogPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_item)
        (App.appComponent as AppComponentImpl?)?.also {
            presenter = ItemDialogPresenterImpl(
                    ItemServiceImpl(
                            ItemRepositoryImpl(
                                    it.okHttpProvider.get(),
                                    NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(
                                            it.networkClient
                                    )
                            ),
                            it.createDataSource()
                    ),
                    it.imageLoaderProvider.get(),
                    it.analyticsProvider.get(),
                    it.pageLoaderProviderTwo.get(),
                    IoSchedulerFactory.proxyProvideIoScheduler(
                            it.appModule
                    ),
                    ImageLoader
                            .provide(
                                    it.appModule
                            )
            )
        }
        presenter.attach(this)

        // Every read of item unwraps it with !!, so the dialog needs a non-null item. Example: an
        // item named Sword with enchantLevel 3 shows "Sword (+3)".
        if (item!!.enchantLevel == 0) {
            item_name.text = item!!.itemName
        } else {
            item_name.text = "${item!!.itemName} (+${item!!.enchantLevel})"
        }
        item_level.text = context.getString(
                R.string.item_level,
                item!!.itemLevel
        )
        // item_overlay is stacked on the item picture and shows the enchant image.
        ImageLoader.loadImage(item!!.itemResourceImageName, item_image)
        ImageLoader.loadImage(item!!.enchantImagePng, item_overlay)
        item_background.setBackgroundColor(ContextCompat.getColor(
                context,
                ItemRarity.fromValue(item!!.itemRarity).colorRes
        ))
        updateStatsLayout()
        // Each button gets its own code, so one listener class can tell them apart.
        button_discard.setOnClickListener(ActionClickListener(0, this))
        button_equip.setOnClickListener(ActionClickListener(1, this))
        compare_button.setOnClickListener(ActionClickListener(2, this))
        // The extract button is hidden for common and uncommon items; other rarities hit the empty
        // branch and keep it.
        when (ItemRarity.fromValue(item!!.itemRarity)) {
            ItemRarity.COMMON -> button_extract.visibility = View.GONE
            ItemRarity.UNCOMMON -> button_extract.visibility = View.GONE
            else -> {
            }
        }
        button_extract.setOnClickListener(ActionClickListener(3, this))
        button_enchant.setOnClickListener(ActionClickListener(4, this))
        // Equipped items have a position of 0 or more, so only unequipped items (-1) keep the
        // compare button.
        if (item!!.equippedPosition >= 0) {
            compare_button.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching here stops the presenter from calling back into a view that is gone.
        presenter.detach()
    }

    /* *************** *
     * Action callback *
     * *************** */

    override fun showItemInfo(item: InventoryItem?) {
        item_stats_layout.setItemToCompare(item)
    }

    override fun showMessage(@StringRes res: Int) {
        // Clears the loading state set by showLoading before passing res on and closing.
        resetDiscardButton()
        listener?.onAction(res)
        dismiss()
    }

    override fun showError(@StringRes res: Int) {
        // The dialog stays open here, so the error text stays visible.
        resetDiscardButton()
        text_view_error.visibility = View.VISIBLE
        text_view_error.text = context.getString(res)
    }

    fun getItem() = item

    /**
     * Returns the dialog so the call can be chained after construction.
     */
    fun withListener(listener: OnItemActionListener): ItemDialog {
        this.listener = listener
        return this
    }

    fun setListener(listener: OnItemActionListener) = withListener(listener)

    fun resetDiscardButton() {
        change_progress_bar.visibility = View.GONE
        button_discard.setText(R.string.discard)
    }

    fun updateStatsLayout() {
        item_stats_layout.setItemStatsInsideLayout(item!!)
    }

    /**
     * Expects the context to be a theme wrapper around an AppCompatActivity; a failed cast is
     * caught and logged, and the activity keeps running.
     */
    fun finishOwnerActivity() {
        try {
            ((context as ContextThemeWrapper)
                    .baseContext as AppCompatActivity).finish()
        } catch (ex: Exception) {
            Log.e("ItemDialog", "you are probably using " +
                    "wrong context for this dialog, activity will get stuck in backstack " +
                    "if you do not provide context from activity")
        }
    }

    interface OnItemActionListener {

        fun onAction(@StringRes action: Int)
    }

    companion object {

        /**
         * Paired with resetDiscardButton: shows the progress bar and blanks the discard label.
         */
        fun showLoading(dialog: ItemDialog) {
            dialog.change_progress_bar.visibility = View.VISIBLE
            dialog.button_discard.setText("")
        }
    }
}
