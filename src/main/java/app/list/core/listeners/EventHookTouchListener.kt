/*
 * Bridges a View touch inside a FastAdapter row to a TouchEventHook, passing the MotionEvent on
 * with the row's adapter, position and item. Only the hook and the holder are kept. Those three
 * are found again for every touch event, so a recycled holder reports its current row. The hook is
 * cast at touch time, so it must be a TouchEventHook. The hook's return value decides whether the
 * touch is consumed.
 */
package app.list.core.listeners

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.ixritro.craftandfight.R
import com.mikepenz.fastadapter.listeners.EventHook
import com.mikepenz.fastadapter.listeners.TouchEventHook

import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * a generic touchListener implementation which forwards the touched view, the event, the position, the adapter and the item to a
 * predefined TouchEventHook
 */
class EventHookTouchListener(private val hook: EventHook<*>?, private val holder: RecyclerView.ViewHolder) : View.OnTouchListener {

    /**
     * The casts are unchecked because generics are erased. Only the raw FastAdapter class and the
     * hook's class are checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The adapter comes from a tag on the item view. If the tag is missing or is not a
        // FastAdapter, the touch goes unhandled.
        val fastAdapterTag = holder.itemView.getTag(R.id.fastadapter_item_adapter)
        // The tag comes from the holder's item view rather than from v, so touches on child views
        // still find the row's adapter.
        if (fastAdapterTag is FastAdapter<*>) {
            // Erasure lets this cast pass for any FastAdapter.
            val adapter = fastAdapterTag as FastAdapter<IItem<out RecyclerView.ViewHolder>>
            // The lookup runs for every MotionEvent, including moves, so a holder that is rebound
            // mid-gesture reports its new row.
            val position = adapter.getHolderAdapterPosition(holder)
            // NO_POSITION means the holder has no adapter position right now, so the hook is
            // skipped.
            if (position != RecyclerView.NO_POSITION) {
                // The bound item comes straight from the holder.
                val item = FastAdapter.getHolderAdapterItem<IItem<out RecyclerView.ViewHolder>>(holder)
                // When the hook returns true, the view's own touch handling, clicks for example,
                // does not run for this event.
                if (item != null) {
                    //cast EventHook<T> to TouchEventHook<T> since we know that we forwarded this event from a TouchEventHook<T>
                    return (hook as TouchEventHook<IItem<out RecyclerView.ViewHolder>>).onTouch(v, event, position, adapter, item)
                }
            }
        }
        // Returns false, so the touch is not consumed and the view's own touch handling still
        // runs.
        return false
    }
}
