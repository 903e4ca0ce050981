// Stands in for the removed Kotlin Android Extensions plugin: synthetic views of character_stats.
package kotlinx.android.synthetic.main.character_stats

import app.stats.ui.bonus.detail.SkillStatLayout
import androidx.fragment.app.Fragment
import com.ixritro.craftandfight.R

/**
 * Throws without a fragment view, where the plugin gave null; no lookup cache.
 */
val Fragment.strStat: SkillStatLayout get() = view!!.findViewById(R.id.strStat)
val Fragment.dexStat: SkillStatLayout get() = view!!.findViewById(R.id.dexStat)
val Fragment.intStat: SkillStatLayout get() = view!!.findViewById(R.id.intStat)
val Fragment.exStat: SkillStatLayout get() = view!!.findViewById(R.id.exStat)
