// Stands in for the removed Kotlin Android Extensions plugin: synthetic views of character_advanced_stats.
package kotlinx.android.synthetic.main.character_advanced_stats

import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.ixritro.craftandfight.R

/**
 * Throws when the fragment has no view, where the plugin gave null.
 */
val Fragment.list: RecyclerView get() = view!!.findViewById(R.id.list)
