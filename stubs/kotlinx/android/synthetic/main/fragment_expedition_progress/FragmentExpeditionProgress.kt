// Stands in for the removed Kotlin Android Extensions plugin: synthetic views of fragment_expedition_progress.
package kotlinx.android.synthetic.main.fragment_expedition_progress

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixritro.craftandfight.R

/**
 * Throws without a view, where the plugin gave null.
 */
val Fragment.timer: TextView get() = view!!.findViewById(R.id.timer)
