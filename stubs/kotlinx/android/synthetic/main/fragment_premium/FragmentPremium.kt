// Stands in for the removed Kotlin Android Extensions plugin: synthetic views of fragment_premium.
package kotlinx.android.synthetic.main.fragment_premium

import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.ixritro.craftandfight.R

/**
 * Throws without a view; the plugin gave null.
 */
val Fragment.progress: ProgressBar get() = view!!.findViewById(R.id.progress)
val Fragment.list: RecyclerView get() = view!!.findViewById(R.id.list)
