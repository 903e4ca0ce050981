package app.list.core

import com.mikepenz.fastadapter.IItem

/** The list item type under the name GroupAdapter uses. */
typealias GroupItem<VH> = IItem<VH>
