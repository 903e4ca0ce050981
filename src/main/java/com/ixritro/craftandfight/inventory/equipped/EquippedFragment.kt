/*
 * Shows the player's equipped slots as a list and routes taps either to item options or to the
 * inventory screen. The presenter is injected from InventoryActivity's component in onViewCreated,
 * attached in onResume and detached in onPause. It fills the list through showItems. Each map
 * entry becomes a row holding the equipped item, or null together with the slot's default image.
 * Tapping an empty row passes its index as "item_position" to the inventory screen, which reads it
 * to filter items by slot.
 */
package com.ixritro.craftandfight.inventory.equipped

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.item.dialog.InventoryItem
import app.item.dialog.view.ItemOptionsDialog
import app.item.dialog.equip.EquipListener
import app.item.dialog.equip.EquipPresenter
import app.item.dialog.equip.EquipView
import app.inventory.item.ItemEquippedPosition
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.inventory.InventoryActivity
import kotlinx.android.synthetic.main.inventory_equipped.*
import javax.inject.Inject

class EquippedFragment : Fragment(), EquipView {

    @Inject lateinit var presenter: EquipPresenter

    /**
     * Holds the rows; every showItems call clears it and refills it.
     */
    private val items = ItemAdapter<InventoryItem>()

    val adapter = FastAdapter.with(items)

    /**
     * Row order follows the map's iteration order, so the position a click reports is the index in
     * that order.
     */
    override fun showItems(items: Map<ItemEquippedPosition, app.inventory.item.InventoryItem?>?) {
        this.items.clear()

        // The map is asserted non-null with !!, so a null map throws here.
        items!!.forEach { item ->
            this.items.add(InventoryItem(item.value, item.key.getDefaultImagePng()))
        }

        // The click listener is reassigned on every call and replaces the previous one.
        adapter.notifyDataSetChanged()
        // A filled slot opens the item's options, an empty one opens the inventory for that slot
        adapter.onClickListener = { _, uiAdapter, item, position ->
            if (item.getItem() != null) {
                run {
                    // EquipListener gets the adapter and row position so it can act on this row
                    // once an option is chosen.
                    ItemOptionsDialog(context!!, item.getItem())
                        .setListener(EquipListener(this, uiAdapter, position))
                        .show()
                }
            } else {
                val bundle = Bundle()
                bundle.putInt("item_position", position)
                findNavController().navigate(R.id.navigation_inventory, bundle)
            }

            false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.inventory_equipped, container, false)
    }

    override fun onPause() {
        super.onPause()
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        // The layout manager, adapter and animation are set on every resume, before the presenter
        // is attached, so the list is wired when items start arriving.
        equipped_list.layoutManager = LinearLayoutManager(activity)
        equipped_list.adapter = adapter

        val layoutAnimationController = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_fall_down
        )
        equipped_list.layoutAnimation = layoutAnimationController
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must happen here, before onResume uses the presenter.
        val featureComponent =
            (activity as InventoryActivity).getComponent().createEquippedSubcomponent()
        featureComponent.inject(this)
    }
}
