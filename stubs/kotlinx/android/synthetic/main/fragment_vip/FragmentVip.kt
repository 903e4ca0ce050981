// Stands in for the removed Kotlin Android Extensions plugin: synthetic views of fragment_vip.
package kotlinx.android.synthetic.main.fragment_vip

import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.ixritro.craftandfight.R

/**
 * Throws without a fragment view, where the plugin gave null; no cache.
 */
val Fragment.vip_level: TextView get() = view!!.findViewById(R.id.vip_level)
val Fragment.progress: ProgressBar get() = view!!.findViewById(R.id.progress)
val Fragment.list: RecyclerView get() = view!!.findViewById(R.id.list)
val Fragment.exp_bar: ProgressBar get() = view!!.findViewById(R.id.exp_bar)
val Fragment.exp: TextView get() = view!!.findViewById(R.id.exp)
