/*
 * Bridges a View long click inside a FastAdapter row to a LongClickEventHook. Only the hook and
 * the holder are kept. The adapter, the adapter position and the bound item are found again on
 * each long click, so a recycled holder reports the row it shows now. The hook is typed EventHook
 * and cast when the long click happens, so it must be a LongClickEventHook. The hook's answer
 * decides whether the long click is consumed.
 */
package app.list.core.listeners

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.ixritro.craftandfight.R
import com.mikepenz.fastadapter.listeners.EventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * a generic longClickListener implementation which forwards the clicked view, the position, the adapter and the item to a predefined
 * LongClickEventHook
 */
class EventHookLongClickListener(private val hook: EventHook<*>?, private val holder: RecyclerView.ViewHolder) : View.OnLongClickListener {

    /**
     * The casts are unchecked because generics are erased. Only the raw FastAdapter class and the
     * hook's class are checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onLongClick(v: View): Boolean {
        // The adapter comes from a tag on the item view. If the tag is missing or is not a
        // FastAdapter, the long click is not handled.
        val fastAdapterTag = holder.itemView.getTag(R.id.fastadapter_item_adapter)
        // The tag is read from the holder's item view, not from v, so a child view's long click
        // finds the row's adapter.
        if (fastAdapterTag is FastAdapter<*>) {
            // Erasure lets this cast pass for any FastAdapter.
            val adapter = fastAdapterTag as FastAdapter<IItem<out RecyclerView.ViewHolder>>
            // The position is looked up on each long click instead of being cached, since the
            // holder may now show another row.
            val position = adapter.getHolderAdapterPosition(holder)
            // NO_POSITION means the holder has no adapter position right now, so the hook is
            // skipped.
            if (position != RecyclerView.NO_POSITION) {
                // The bound item comes straight from the holder.
                val item = FastAdapter.getHolderAdapterItem<IItem<out RecyclerView.ViewHolder>>(holder)
                // A null item falls through to the false below.
                if (item != null) {
                    //cast EventHook<T> to LongClickEventHook<T> since we know that we forwarded this event from a LongClickEventHook<T>
                    return (hook as LongClickEventHook<IItem<out RecyclerView.ViewHolder>>).onLongClick(v, position, adapter, item)
                }
            }
        }
        // Returns false, so the long click is not consumed when the adapter, position or item
        // cannot be resolved.
        return false
    }
}
