// Stands in for the removed Kotlin Android Extensions plugin: synthetic views of inventory.
package kotlinx.android.synthetic.main.inventory

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixritro.craftandfight.R

/**
 * Throws without a view, unlike the plugin's null.
 */
val Fragment.empty_layout: ConstraintLayout get() = view!!.findViewById(R.id.empty_layout)
val Fragment.inventory_list: RecyclerView get() = view!!.findViewById(R.id.inventory_list)
