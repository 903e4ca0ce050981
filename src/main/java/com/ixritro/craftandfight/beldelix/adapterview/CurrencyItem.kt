package com.ixritro.craftandfight.beldelix.adapterview

/** The currency bottom bar row under the name the jeweller uses. */
typealias CurrencyItem = app.currency.bottombar.CurrencyBottomBarItem
