/*
 * Shows VIP progress: a level label, an experience bar with its text, and a list of level rows.
 * The data comes from presenter calls. The presenter is built in onViewCreated from the
 * PremiumActivity component, attached in onResume after the RecyclerView gets its adapter, and
 * detached in onPause. Rows are cleared on each pause, so each resume needs a new setCurrentLevel
 * call to refill the list.
 */
package com.ixritro.craftandfight.premium.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppComponentImpl
import app.vip.item.VipContract
import app.vip.item.VipView
import app.vip.item.VipLevelItem
import app.vip.item.VipPresenter
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.premium.PremiumActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_vip.*

class VipFragment : Fragment(), VipView {

  @Inject
  lateinit var presenter : VipContract
  private val items = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
  private val adapter = FastAdapter.with(items)

  override fun setLevel(level: Int) {
    // For example, a level of 3 shows "lvl: 3".
    vip_level.text = "lvl: $level"
  }

  override fun setCurrentLevel(level: Int) {
    // Always builds twelve rows, one per level from 1 through 12, each told the current level. For
    // example, setCurrentLevel(5) yields rows (1,5) through (12,5).
    for (lvl in 1..12) {
      items.add(VipLevelItem(lvl, level))
    }
    adapter.notifyAdapterDataSetChanged()
    progress.visibility = View.GONE
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_vip, container, false)
  }


  override fun onPause() {
    super.onPause()
    // Without this clear, the rows from setCurrentLevel after a resume would be appended to the
    // old twelve.
    items.clear()
    presenter.detachView()
  }

  override fun onResume() {
    super.onResume()
    list.layoutManager = LinearLayoutManager(activity)
    list.adapter = adapter
    presenter.attachView(this)
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Overwrites the injected field. The casts throw if the activity or component has another
    // type.
    presenter = VipPresenter(
    ((activity as PremiumActivity).getNavComponent() as AppComponentImpl.FeatureComponentImpl.NetworkFactoryImpl)
            .featureComponent.appComponent.pageLoaderProviderTwo.get()
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun setExperience(experience: Long, nextLevelExperience: Long) {
    // toInt keeps only the low 32 bits, so values beyond Int range wrap. For example, 250 and 1000
    // give a bar at 250 of 1000 and the text "250/1000".
    exp_bar.max = nextLevelExperience.toInt()
    exp_bar.progress = experience.toInt()
    exp.text = "$experience/$nextLevelExperience"
  }
}
