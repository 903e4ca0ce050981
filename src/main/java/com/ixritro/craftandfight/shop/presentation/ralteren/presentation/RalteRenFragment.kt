/*
 * Shop screen that lists a "daily diamonds" reward row in a RecyclerView through a FastAdapter
 * that wraps itemAdapter. onViewCreated builds the presenter by hand from the ShopActivity
 * component graph. onStart attaches the presenter and onStop detaches it. The presenter answers
 * through showAdAvailability. In the premium case a row with a skip-ad action is added at once;
 * otherwise a rewarded ad is loaded and RalteRenAdCallback gets the result. The companion's static
 * helpers give Java callers access to the adapter, the progress bar and the watch-ad row.
 */
package com.ixritro.craftandfight.shop.presentation.ralteren.presentation

import app.core.AppComponentImpl
import app.core.ViewIds
import app.common.FirebaseAnalyticsTracker
import app.currency.data.CurrencyRemoteRepository
import app.currency.reward.CommercialRewardGatewayImpl
import app.di.modules.IoSchedulerFactory
import app.di.modules.NotLoggedDeviceSubjectFactory
import app.logout.ImageLoader
import app.ralteren.presentation.RalteRenAdCallback
import app.ralteren.presentation.RalteRenPresenter
import app.ralteren.presentation.RalteRenPresenterImpl
import app.ralteren.presentation.RalteRenSkipAdAction
import app.ralteren.presentation.RalteRenView
import app.ralteren.presentation.RalteRenWatchAdAction
import app.shop.diamonds.RalteRenItem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.shop.presentation.ShopActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

import javax.inject.Inject

class RalteRenFragment : Fragment(), RalteRenView {

  @Inject lateinit var presenter: RalteRenPresenter
  @Inject lateinit var analytics: FirebaseAnalyticsTracker
  lateinit var rewardedAd: RewardedAd

  /**
   * Created with the fragment, not the view, so the rows outlive view recreation; the shown code
   * only ever adds rows and never clears them.
   */
  val itemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
  val fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter.with(itemAdapter)

  companion object {
    @JvmStatic fun getItemAdapter(fragment: RalteRenFragment) = fragment.itemAdapter

    // The opposite of hideProgress, exposed statically so it can be called with only a fragment
    // reference.
    @JvmStatic fun showProgress(fragment: RalteRenFragment) {
      fragment.requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.VISIBLE
    }

    // Hides the progress bar, appends a watch-ad row, then refreshes the list; the presenter must
    // already be set, which happens in onViewCreated.
    @JvmStatic fun addDiamondsItem(fragment: RalteRenFragment) {
      fragment.hideProgress()

      fragment.itemAdapter.add(
        RalteRenItem(
          "daily diamonds",
          "watch ad to earn diamonds", fragment.presenter.getCurrencyType(),
          fragment.presenter.getRewardAmount(), RalteRenWatchAdAction(fragment)
        )
      )

      fragment.fastAdapter.notifyAdapterDataSetChanged()
    }
  }

  fun hideProgress() {
    requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.GONE
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_diamond_shop, container, false)
  }

  /**
   * Attaching on start and detaching on stop means callbacks still reach the fragment while it is
   * paused but visible.
   */
  override fun onStart() {
    super.onStart()
    analytics.trackScreen(activity!!, RalteRenFragment::class.java.simpleName)
    presenter.attachView(this)
  }

  override fun onStop() {
    super.onStop()
    presenter.detachView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Throws ClassCastException if the host activity is not a ShopActivity.
    val activity = getActivity() as ShopActivity

    // Dependencies are taken from the app component that owns the activity's subcomponents
    val fragmentComponent =
      (activity.navComponent() as AppComponentImpl.FeatureComponentImpl.StorageFactoryImpl)
        .createRalteRenComponent() as AppComponentImpl.FeatureComponentImpl.StorageFactoryImpl.RalteRenSubcomponentImpl
    val coreComponent: AppComponentImpl =
      fragmentComponent.storageFactory.featureComponent.appComponent

    // A new presenter is built for each view, with the main-thread scheduler passed before the IO
    // scheduler.
    presenter =
      RalteRenPresenterImpl(
        coreComponent.analyticsProvider.get(),
        coreComponent.pageLoaderProviderTwo.get(),
        coreComponent.searchProvider.get(),
        CommercialRewardGatewayImpl(
          CurrencyRemoteRepository(
            coreComponent.okHttpProvider.get(),
            NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(coreComponent.networkClient)
          ), coreComponent.createDataSource()
        ),
        coreComponent.preferences.provideMainThreadScheduler(),
        IoSchedulerFactory.proxyProvideIoScheduler(coreComponent.preferences)
      )
    analytics = AppComponentImpl.createHttpClient(coreComponent)

    // The RecyclerView gets its layout manager and the shared fastAdapter here, before the
    // presenter is attached in onStart.
    requireView().findViewById<RecyclerView>(ViewIds.list).layoutManager =
      LinearLayoutManager(activity)
    requireView().findViewById<RecyclerView>(ViewIds.list).adapter = fastAdapter
  }

  override fun showAdAvailability(premium: Boolean, adsLeft: Int) {
    // When true, the item is added at once. When false, an ad is loaded and RalteRenAdCallback
    // receives the result.
    if (premium) {
      requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.GONE
      itemAdapter.add(
        RalteRenItem(
          "daily diamonds", "$adsLeft/3",
          presenter.getCurrencyType(),
          presenter.getRewardAmount(), RalteRenSkipAdAction(this)
        )
      )
      // Each premium call appends another row, so repeated calls list the reward more than once.
      fastAdapter.notifyAdapterDataSetChanged()
    } else {
      // Each non-premium call replaces rewardedAd with a new instance, and no row is added on this
      // path.
      rewardedAd = RewardedAd(
        context, "<DIAMOND_SHOP_REWARDED_AD_UNIT_ID>"
      )

      rewardedAd.loadAd(
        AdRequest.Builder().build(),
        RalteRenAdCallback(
          this
        )
      )
    }
  }
}
