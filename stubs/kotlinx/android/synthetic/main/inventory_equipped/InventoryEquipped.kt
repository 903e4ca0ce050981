// Stands in for the removed Kotlin Android Extensions plugin: synthetic views of inventory_equipped.
package kotlinx.android.synthetic.main.inventory_equipped

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixritro.craftandfight.R

/**
 * Throws without a view, where the plugin gave null.
 */
val Fragment.equipped_list: RecyclerView get() = view!!.findViewById(R.id.equipped_list)
