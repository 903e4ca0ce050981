// Stands in for the removed Kotlin Android Extensions plugin: synthetic views of fragment_pvp_fight.
package kotlinx.android.synthetic.main.fragment_pvp_fight

import android.view.View
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerTabStrip
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.Fragment
import com.ixritro.craftandfight.R

/**
 * Throws without a fragment view, where the plugin gave null; lookups are never cached.
 */
val Fragment.view_pager: ViewPager get() = view!!.findViewById(R.id.view_pager)
val Fragment.pager_tab_strip: PagerTabStrip get() = view!!.findViewById(R.id.pager_tab_strip)
val Fragment.fight_download_progress: ProgressBar get() = view!!.findViewById(R.id.fight_download_progress)
val Fragment.main_layout: View get() = view!!.findViewById(R.id.main_layout)
