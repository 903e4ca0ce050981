package app.game.core.item.model

/** The item model under the name the inventory screens use. */
typealias InvntItm = app.inventory.item.InventoryItem
