/*
 * Lists the player's inventory, optionally narrowed to a single equipment slot, and adds newly
 * extractable items at their sorted place. The slot comes from the "item_position" argument, which
 * is read in onViewCreated after injection from InventoryActivity's component. The presenter is
 * attached on resume and detached on pause. showItems rebuilds the whole list and installs a click
 * listener that opens an item dialog with an ExtractListener. showExtractable, by contrast, only
 * inserts the items that are not already shown.
 */
package com.ixritro.craftandfight.inventory.inventory

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.item.dialog.InventoryItem
import app.item.dialog.view.ItemDialog
import app.item.dialog.discard.ExtractListener
import app.item.dialog.discard.ExtractPresenter
import app.item.dialog.discard.ExtractView
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.inventory.InventoryActivity
import kotlinx.android.synthetic.main.inventory.*
import javax.inject.Inject

class InventoryFragment : Fragment(), ExtractView {

    companion object {
    }

    @Inject
    lateinit var presenter: ExtractPresenter

    @JvmField val items = ItemAdapter<InventoryItem>()

    @JvmField val adapter = FastAdapter.with(items)

    /**
     * This stays null only when the fragment has no arguments; a bundle without the key makes
     * getInt return 0.
     */
    private var position: Int? = null

    override fun showItems(userItems: List<app.inventory.item.InventoryItem>) {
        this.items.clear()

        userItems.forEach {
            // The item's restricted slot is compared with the slot index received from the
            // equipped screen.
            val pos = it.getRestrictedEquip().getPosition()

            // Without a selected slot every item is shown
            if (position == null || pos == position) {
                this.items.add(InventoryItem(it, null))
            }
        }

        adapter.notifyAdapterDataSetChanged()
        // Clicking an item opens its dialog
        adapter.onClickListener = { _, _, item, index ->
            ItemDialog(activity!!, item.getItem())
                .setListener(ExtractListener(this, index))
                .show()

            false
        }
    }

    /**
     * Compares second against first, so item types sort in descending order.
     */
    class ByItemType : Comparator<InventoryItem> {
        override fun compare(first: InventoryItem, second: InventoryItem) =
            compareValues(second.getItem()!!.getTypeOfItem(), first.getItem()!!.getTypeOfItem())
    }

    /**
     * Also reversed, so higher rarity comes first.
     */
    class ByRarity : Comparator<InventoryItem> {
        override fun compare(first: InventoryItem, second: InventoryItem) =
            compareValues(second.getItem()!!.getItemRarity(), first.getItem()!!.getItemRarity())
    }

    override fun showExtractable(userItems: List<app.inventory.item.InventoryItem>) {
        // The empty layout is shown, but the method goes on; with no items the loops below do
        // nothing.
        if (userItems.isEmpty()) {
            showEmpty()
        }

        val newItems = mutableListOf<app.inventory.item.InventoryItem>()
        userItems.forEach {
            var flag = false
            // This is a linear scan per incoming item, matching rows by equality of the wrapped
            // item.
            for (i in 0 until items.adapterItemCount) {
                if (items.getAdapterItem(i).getItem() == it) {
                    flag = true
                    break
                }
            }

            if (!flag) {
                newItems.add(it)
            }
        }

        // Each new item is inserted where it falls in the sorted list
        newItems.forEach {
            // A copy of the current rows plus the new one is sorted by rarity, then by type.
            // Because sortWith is stable, the result is ordered by type descending, with ties
            // broken by rarity descending. For rows [A type 2, B type 1] and a new C of type 1
            // with higher rarity than B, the order is [A, C, B], so C goes in at index 1.
            val subList = items.adapterItems.toMutableList()
            subList.add(InventoryItem(it, null))

            if (subList.size > 1) subList.sortWith(ByRarity())
            if (subList.size > 1) subList.sortWith(ByItemType())

            val newPos = subList.indexOf(InventoryItem(it, null))
            // Inserting into the live adapter at the sorted index keeps the order only if the
            // existing rows are already in that order.
            items.add(newPos, InventoryItem(it, null))
            adapter.notifyDataSetChanged()
        }
    }

    override fun showEmpty() {
        empty_layout.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.inventory, container, false)
    }

    override fun onPause() {
        super.onPause()
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
        inventory_list.layoutManager = LinearLayoutManager(activity)
        inventory_list.adapter = adapter

        val layoutAnimationController = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_fall_down
        )
        inventory_list.layoutAnimation = layoutAnimationController
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val featureComponent =
            (activity as InventoryActivity).getComponent().createInventorySubcomponent()
        featureComponent.inject(this)
        // The argument is read after injection, and before onResume triggers any showItems call.
        position = arguments?.getInt("item_position")
    }
}
