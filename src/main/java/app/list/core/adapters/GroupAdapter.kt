package app.list.core.adapters

import com.mikepenz.fastadapter.IItem as GroupItem
import com.mikepenz.fastadapter.adapters.ModelAdapter as ItemListSection
import com.mikepenz.fastadapter.utils.InterceptorUtil as ItemDefaults
import androidx.recyclerview.widget.RecyclerView

/**
 * The unchecked cast assumes ItemDefaults.DEFAULT maps any Item to Item.
 */
@Suppress("UNCHECKED_CAST")
open class GroupAdapter<Item> : ItemListSection<Item, Item>(ItemDefaults.DEFAULT as (element: Item) -> Item?)
    where Item : GroupItem<out RecyclerView.ViewHolder> {

    companion object
}
