/*
 * A list section whose element and item types are the same GroupItem type, built from the shared
 * ItemDefaults factory cast to that signature.
 */
package app.list.core.adapters

import app.list.core.GroupItem
import app.list.core.utils.ItemDefaults
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
open class GroupAdapter<Item> : ItemListSection<Item, Item>(ItemDefaults.factory as (element: Item) -> Item?)
    where Item : GroupItem<out RecyclerView.ViewHolder> {

    companion object
}
