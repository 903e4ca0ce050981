/*
 * Shows the premium status as a single row in a RecyclerView, built when the presenter calls
 * setPremiumStatus. The presenter is created in onViewCreated from the hosting PremiumActivity's
 * navigation component. It gets this view in onResume, after the list is wired to the adapter, and
 * is detached in onPause, after the rows are cleared. Because rows are cleared on every pause, the
 * list stays empty after a resume until setPremiumStatus is called again.
 */
package com.ixritro.craftandfight.premium.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppComponentImpl
import app.premium.item.PremiumContract
import app.premium.item.PremiumItem
import app.premium.item.PremiumPresenter
import app.premium.item.PremiumView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.premium.PremiumActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_premium.*

class PremiumFragment : Fragment(), PremiumView {

  @Inject
  lateinit var presenter : PremiumContract
  // Created once per fragment instance, so the same adapter outlives any re-created view.
  private val items = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
  private val adapter = FastAdapter.with(items)

  override fun setPremiumStatus(enabled: Boolean) {
    // Appends rather than replaces, so two calls between pauses show two rows.
    items.add(PremiumItem(enabled, NoOpBooleanHandler))
    adapter.notifyAdapterDataSetChanged()
    // The spinner is hidden only once a status arrives.
    progress.visibility = View.GONE
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_premium, container, false)
  }


  override fun onPause() {
    super.onPause()
    // Clearing here stops the next resume from stacking a duplicate row on the old one.
    items.clear()
    presenter.detachView()
  }

  override fun onResume() {
    super.onResume()
    // The adapter is set before attachView, so a callback made during attach already finds the
    // list ready.
    list.layoutManager = LinearLayoutManager(activity)
    list.adapter = adapter
    presenter.attachView(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Overwrites the injected field. The casts throw ClassCastException if the activity or its
    // component has another type.
    presenter = PremiumPresenter(
    ((activity as PremiumActivity).getNavComponent() as AppComponentImpl.FeatureComponentImpl.NetworkFactoryImpl)
            .featureComponent.appComponent.pageLoaderProviderTwo.get()
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  // Passed as the row's callback; it ignores the value it receives.
  private object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }

  }
}
