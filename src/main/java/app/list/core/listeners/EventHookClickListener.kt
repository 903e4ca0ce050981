/*
 * Bridges a plain View click inside a FastAdapter row to a ClickEventHook. Only the hook and the
 * holder are kept. The adapter, the position and the bound item are looked up again on every
 * click, so a holder that was recycled or moved reports the row it shows now. The hook is stored
 * as an EventHook and cast at click time, so it must be a ClickEventHook.
 */
package app.list.core.listeners

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.ixritro.craftandfight.R
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.EventHook

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * a generic clickListener implementation which forwards the clicked view, the position, the adapter and the item to a predefined
 * ClickEventHook
 */
class EventHookClickListener(private val hook: EventHook<*>?, private val holder: RecyclerView.ViewHolder) : View.OnClickListener {

    /**
     * The casts below are unchecked because generics are erased. Only the raw FastAdapter type and
     * the hook's class are checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        // The adapter comes from a tag on the item view. If the tag is missing or is not a
        // FastAdapter, the click is dropped.
        val fastAdapterTag = holder.itemView.getTag(R.id.fastadapter_item_adapter)
        if (fastAdapterTag is FastAdapter<*>) {
            // Generics are erased, so this cast succeeds for any FastAdapter whatever its item
            // type.
            val adapter = fastAdapterTag as FastAdapter<IItem<out RecyclerView.ViewHolder>>
            // The position is asked for at click time rather than stored, because rows can move
            // after binding.
            val position = adapter.getHolderAdapterPosition(holder)
            // NO_POSITION means the holder has no adapter position right now, so nothing is
            // forwarded.
            if (position != RecyclerView.NO_POSITION) {
                // The item is read from the holder itself, separately from the position lookup
                // above.
                val item = FastAdapter.getHolderAdapterItem<IItem<out RecyclerView.ViewHolder>>(holder)
                // The hook runs only when an item is bound to this holder.
                if (item != null) {
                    //cast EventHook<T> to ClickEventHook<T> since we know that we forwarded this event from a ClickEventHook<T>
                    (hook as ClickEventHook<IItem<out RecyclerView.ViewHolder>>).onClick(v, position, adapter, item)
                }
            }
        }
    }
}
