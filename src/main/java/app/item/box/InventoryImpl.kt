/*
 * Keeps the item list and an equipment-slot map in step. Each item stores its slot index in
 * equippedPosition, and the map ties each position key to the item shown there. Equip, unequip,
 * update and discard change the list entry first and then walk the map to set or null the matching
 * keys. The map is null until setSlots is called, and every map update is skipped while it is
 * null.
 */
package app.item.box

import app.base.ResettableBase
import app.inventory.item.InventoryItem
import app.inventory.item.ItemEquippedPosition
import javax.inject.Inject

class InventoryImpl @Inject constructor() : ResettableBase(),
        ItemBox {

    /**
     * Every item, equipped or not; setItems and clearItems replace the whole list.
     */
    private var items: MutableList<InventoryItem> = mutableListOf()

    var slotItems: MutableMap<ItemEquippedPosition, InventoryItem?>? = null
    var maxItems = 0

    override fun getSlots() = slotItems

    /**
     * Only unequipped items are returned. The second sort is stable, so the result is ordered by
     * type, highest first, and items of equal type keep the rarity order from the first sort.
     */
    override fun getItems() = items
            .filter { it.equippedPosition == EquipSlot.NONE.index }
            .sortedWith(RarityComparator())
            .sortedWith(TypeComparator())

    override fun setItems(listOfItems: List<InventoryItem>) {
        this.items = listOfItems.toMutableList()
    }

    override fun setSlots(list: MutableMap<ItemEquippedPosition, InventoryItem?>) {
        this.slotItems = list
    }

    /**
     * Uses first, so an id that is not in the list throws NoSuchElementException instead of
     * returning null.
     */
    override fun getItem(id: Long) = items.first { it.id == id }

    /**
     * Matches on slot index, so passing -1 returns the first unequipped item.
     */
    override fun getItemAt(position: Int) = items.firstOrNull { it.equippedPosition == position }

    override fun equipItem(item: InventoryItem) {
        clearSlot(item)
        // a two-handed item also takes the right hand
        if (item.restrictedEquip.isTwoHanded) {
            items.firstOrNull { it.equippedPosition == EquipSlot.RIGHT_HAND.index }
                    ?.equippedPosition = EquipSlot.NONE.index
            slotItems?.let { slots ->
                for (slotItem in slots) {
                    if (slotItem.key.itemPosition == EquipSlot.RIGHT_HAND.index) {
                        slots[slotItem.key] = null
                    }
                }
            }
        }
        // a right-hand item pushes out a two-handed item from the left hand
        if (item.restrictedEquip.position == EquipSlot.RIGHT_HAND.index) {
            // Example: equipping a right-hand item while a two-handed item sits at index 5 sends
            // that item back to -1 and empties the left-hand map key.
            val leftHand = items.firstOrNull {
                it.equippedPosition == EquipSlot.LEFT_HAND.index
                        && it.restrictedEquip.isTwoHanded
            }
            if (leftHand != null) {
                leftHand.equippedPosition = EquipSlot.NONE.index
                slotItems?.let { slots ->
                    for (slotItem in slots) {
                        if (slotItem.key.itemPosition == EquipSlot.LEFT_HAND.index) {
                            slots[slotItem.key] = null
                        }
                    }
                }
            }
        }
        items.firstOrNull { it.id == item.id }
                ?.equippedPosition = item.restrictedEquip.position
        slotItems?.let { slots ->
            for (slotItem in slots) {
                if (slotItem.key.itemPosition == item.restrictedEquip.position) {
                    slots[slotItem.key] = item
                }
            }
        }
    }

    /**
     * Frees the position the given item would take, whatever item holds it; unequipItem relies on
     * this.
     */
    private fun clearSlot(item: InventoryItem) {
        items.firstOrNull { it.equippedPosition == item.restrictedEquip.position }
                ?.equippedPosition = EquipSlot.NONE.index
        slotItems?.let { slots ->
            for (slotItem in slots) {
                if (slotItem.key.itemPosition == item.restrictedEquip.position) {
                    slots[slotItem.key] = null
                }
            }
        }
    }

    override fun updateItem(item: InventoryItem) {
        // The replacement is appended, so list order changes; getItems sorts again on every call.
        items.firstOrNull { it.id == item.id }?.let { items.remove(it) }
        items.add(item)
        slotItems?.let { slots ->
            slots
                    .filter { it.value?.id == item.id }
                    .forEach { k -> slots[k.key] = item }
        }
    }

    override fun addItem(item: InventoryItem) {
        items.add(item)
    }

    override fun discardItem(item: InventoryItem) {
        items.find { it.id == item.id }?.let { items.remove(it) }
        slotItems?.let { slots ->
            val discarded = slots.filter { it.value?.id == item.id }
            for (slot in discarded) {
                slots[slot.key] = null
            }
        }
    }

    override fun unequipItem(item: InventoryItem) {
        clearSlot(item)
    }

    override fun setCapacity(capacity: Int) {
        maxItems = capacity
    }

    override fun clearItems() {
        items = mutableListOf()
        slotItems = null
        maxItems = 0
    }

    /**
     * After clearItems the capacity is 0, so an empty box reports full until setCapacity is
     * called.
     */
    override fun isFull() = items.size >= maxItems

    class RarityComparator : Comparator<InventoryItem> {

        override fun compare(o1: InventoryItem, o2: InventoryItem): Int {
            // The arguments are swapped so higher values sort first; TypeComparator does the same.
            return compareValues(o2.itemRarity, o1.itemRarity)
        }
    }

    class TypeComparator : Comparator<InventoryItem> {

        override fun compare(o1: InventoryItem, o2: InventoryItem): Int {
            return compareValues(o2.typeOfItem, o1.typeOfItem)
        }
    }

    enum class EquipSlot(val index: Int) {
        /**
         * -1 marks an unequipped item; the other indices are the values matched against
         * equippedPosition and the slot keys' itemPosition.
         */
        NONE(-1),
        HELMET(0),
        CHEST(1),
        PANTS(2),
        GLOVES(3),
        BOOTS(4),
        LEFT_HAND(5),
        RIGHT_HAND(6),
    }
}
