package app.game.core.inventory

/** The inventory list row under the name the inventory screens use. */
typealias InventoryItem = app.item.dialog.InventoryItem
