package app.game.core.inventory.misc.presenter

/** The currency picker view under the name the misc inventory screen uses. */
typealias CurrencyView = app.currency.picker.CurrencyView
