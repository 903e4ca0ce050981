// Stands in for the removed Kotlin Android Extensions plugin: synthetic views of fragment_dungeon_list.
package kotlinx.android.synthetic.main.fragment_dungeon_list

import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.utils.view.ErrorLayout

/**
 * Throws without a fragment view, unlike the plugin's null; no lookup cache.
 */
val Fragment.list: RecyclerView get() = view!!.findViewById(R.id.list)
val Fragment.progress: ProgressBar get() = view!!.findViewById(R.id.progress)
val Fragment.error_layout: ErrorLayout get() = view!!.findViewById(R.id.error_layout)
