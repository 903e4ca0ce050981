package com.ixritro.craftandfight.blacksmithactivity.presentation.resourcebottombar.adapterview

/** The resource bottom bar row under the name the blacksmith uses. */
typealias ResourceItem = resource.bottombar.item.ResourceItem
