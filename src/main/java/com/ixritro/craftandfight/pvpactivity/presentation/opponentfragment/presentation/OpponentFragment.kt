/*
 * Shows one PvP opponent and lets the player reroll or start a fight. onViewCreated builds the
 * presenter and analytics tracker by hand from the PvpActivity component graph. onResume attaches
 * the presenter and onPause detaches it, so the presenter's callbacks (hideLoading, showOpponent,
 * showError, showNoOpponent, showInsufficientDiamonds) only reach a resumed fragment. Those
 * callbacks switch between the progress bar and the main, empty and error layouts. Every retry
 * shows the progress bar again and calls presenter.loadOpponent. When the presenter says a reroll
 * is not available, a rewarded ad is loaded on each resume.
 */
package com.ixritro.craftandfight.pvpactivity.presentation.opponentfragment.presentation

import app.core.AppComponentImpl
import app.core.ViewIds
import app.common.AnalyticsTracker
import app.common.FirebaseAnalyticsTracker
import app.pvp.model.PvpOpponent
import pvp.api.PvpRetrofitService
import app.pvp.service.PvpOpponentServiceImpl
import app.di.modules.IoSchedulerFactory
import app.di.modules.NotLoggedDeviceSubjectFactory
import app.logout.ImageLoader
import app.pvp.stats.OpponentPagerAdapter
import app.pvp.opponent.NavigateFightClickListener
import app.pvp.opponent.OpponentPresenter
import app.pvp.opponent.OpponentPresenterImpl
import app.pvp.opponent.OpponentView
import app.pvp.opponent.RerollClickListener

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerTabStrip
import androidx.viewpager.widget.ViewPager

import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.pvpactivity.presentation.PvpActivity
import com.ixritro.craftandfight.utils.view.ErrorLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import javax.inject.Inject

class OpponentFragment : Fragment(), OpponentView {

  /**
   * Replaced in onViewCreated; onViewCreated runs before onResume, so attachView always sees the
   * instance built there.
   */
  @Inject lateinit var presenter: OpponentPresenter
  @Inject lateinit var analytics: AnalyticsTracker
  /**
   * Set only by loadRewardedAd; each call replaces it with a new, not yet loaded instance.
   */
  lateinit var rewardedAd: RewardedAd

  companion object {
    /**
     * Static entry for Java callers; it builds a fresh RewardedAd rather than retrying the
     * existing one.
     */
    @JvmStatic fun retryLoadAd(fragment: OpponentFragment) = fragment.loadRewardedAd()
  }

  /**
   * The counterpart of hideLoading: it shows the progress bar and hides the main layout, but it
   * leaves the empty and error layouts as they are.
   */
  fun showLoading() {
    requireView().findViewById<ProgressBar>(ViewIds.opponent_download_progress).visibility =
      View.VISIBLE
    requireView().findViewById<ViewGroup>(ViewIds.main_layout).visibility = View.GONE
  }

  override fun showNoOpponent() {
    requireView().findViewById<ProgressBar>(ViewIds.opponent_download_progress).visibility =
      View.GONE
    requireView().findViewById<ViewGroup>(ViewIds.main_layout).visibility = View.GONE
    requireView().findViewById<ViewGroup>(ViewIds.empty_layout).visibility = View.VISIBLE
    // setOnClickListener replaces any earlier listener, so repeated showNoOpponent calls do not
    // stack reload requests.
    requireView().findViewById<TextView>(ViewIds.button_empty_retry)
      .setOnClickListener {
        // The empty layout is hidden and the progress bar shown before reloading, so the
        // presenter's next callback alone decides which layout appears.
        requireView().findViewById<ProgressBar>(ViewIds.opponent_download_progress).visibility =
          View.VISIBLE
        requireView().findViewById<ViewGroup>(ViewIds.empty_layout).visibility = View.GONE
        presenter.loadOpponent()
      }
  }

  override fun showError() {
    requireView().findViewById<ProgressBar>(ViewIds.opponent_download_progress).visibility =
      View.GONE
    requireView().findViewById<ViewGroup>(ViewIds.main_layout).visibility = View.GONE
    // Unlike the empty case, the error layout is shown through ErrorLayout.show, but the retry
    // action hides it by setting its visibility directly.
    requireView().findViewById<ErrorLayout>(ViewIds.error_layout).show()
      .withTitle(R.string.pvp_opponent_error_title)
      .withMessage(R.string.pvp_error_message)
      .withRetryAction {
        requireView().findViewById<ProgressBar>(ViewIds.opponent_download_progress).visibility =
          View.VISIBLE
        requireView().findViewById<ErrorLayout>(ViewIds.error_layout).visibility = View.GONE
        presenter.loadOpponent()
      }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_pvp_opponent, container, false)
    return view
  }

  override fun onPause() {
    super.onPause()
    // Dropping the adapter on pause releases the pager's child fragments; the pager stays empty
    // until showOpponent sets a new adapter.
    requireView().findViewById<ViewPager>(ViewIds.opponent_view_pager).adapter = null
    // After this call the presenter has no view, so results that arrive while paused do not touch
    // the detached layout.
    presenter.detachView()
  }

  override fun onResume() {
    super.onResume()
    // activity!! throws if the fragment is no longer attached when it resumes.
    analytics.trackScreen(activity!!, OpponentFragment::class.java.simpleName)
    presenter.attachView(this)
    // The ad is loaded again on every resume while the reroll stays unavailable, and each load
    // replaces rewardedAd.
    if (!presenter.isRerollAvailable) {
      loadRewardedAd()
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Dependencies are taken from the app component that owns the activity's subcomponents
    val fragmentComponent =
      ((activity as PvpActivity).navComponent as AppComponentImpl.FeatureComponentImpl.SyncFactoryImpl)
        .createFightComponent() as AppComponentImpl.FeatureComponentImpl.SyncFactoryImpl.FightSubcomponentImpl
    val coreComponent: AppComponentImpl =
      fragmentComponent.syncFactory.featureComponent.appComponent

    // A new presenter is built every time the view is created, so no state carries over from an
    // earlier view.
    presenter = OpponentPresenterImpl(
      PvpOpponentServiceImpl(
        PvpRetrofitService(
          coreComponent.okHttpProvider.get(),
          NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(coreComponent.networkClient)
        ),
        coreComponent.createDataSource()
      ),
      coreComponent.pageLoaderProviderTwo.get(),
      coreComponent.analyticsProvider.get(),
      IoSchedulerFactory.proxyProvideIoScheduler(coreComponent.preferences),
      coreComponent.preferences.provideMainThreadScheduler()
    )
    analytics = FirebaseAnalyticsTracker(coreComponent.context)

    requireView().findViewById<View>(ViewIds.re_roll_button)
      .setOnClickListener(RerollClickListener(this))
    requireView().findViewById<View>(ViewIds.fight_button)
      .setOnClickListener(NavigateFightClickListener(this))

    // Both buttons are included layouts that share the child ids button_image and button_text, so
    // each lookup is scoped to its own button.
    requireView().findViewById<View>(ViewIds.fight_button).findViewById<ImageView>(R.id.button_image)
      .setImageResource(R.drawable.ic_fight)
    requireView().findViewById<View>(ViewIds.fight_button).findViewById<TextView>(R.id.button_text)
      .text = getText(R.string.fight)
    requireView().findViewById<View>(ViewIds.re_roll_button)
      .findViewById<ImageView>(R.id.button_image)
      .setImageResource(R.drawable.ic_dice)
    requireView().findViewById<View>(ViewIds.re_roll_button).findViewById<TextView>(R.id.button_text)
      .text = getText(R.string.re_roll)
  }

  override fun hideLoading() {
    requireView().findViewById<ProgressBar>(ViewIds.opponent_download_progress).visibility =
      View.GONE
    requireView().findViewById<ViewGroup>(ViewIds.main_layout).visibility = View.VISIBLE
  }

  override fun showInsufficientDiamonds() {
    // The loading state is cleared first, so the main layout is visible behind the dialog.
    hideLoading()

    ImageLoader.messageDialog(AlertDialog.Builder(context), R.string.not_enough_diamonds).show()
  }

  fun loadRewardedAd() {
    rewardedAd = RewardedAd(
      context, "<OPPONENT_REWARDED_AD_UNIT_ID>"
    )
    val callback = object : RewardedAdLoadCallback() {
      override fun onRewardedAdLoaded() {
      }

      // A failed load is only reported to analytics; rewardedAd stays set to the instance that
      // failed.
      override fun onRewardedAdFailedToLoad(errorCode: Int) {
        analytics.trackAdFailedToLoad()
      }
    }
    rewardedAd.loadAd(AdRequest.Builder().build(), callback)
  }

  override fun showOpponent(opponent: PvpOpponent) {
    // Each !! throws NullPointerException if the opponent, items, defence stats or offence stats
    // are missing; every call builds a new adapter.
    requireView().findViewById<ViewPager>(ViewIds.opponent_view_pager).adapter =
      OpponentPagerAdapter(
        childFragmentManager,
        opponent.opponent!!, opponent.opponentItems!!, opponent.opponentDefStats!!,
        opponent.opponentOffStats!!
      )
    requireView().findViewById<ViewPager>(ViewIds.opponent_view_pager)
      .adapter!!.notifyDataSetChanged()

    val pagerTabStrip = requireView().findViewById<PagerTabStrip>(ViewIds.pager_tab_strip)
    // context!! throws if the fragment is detached when the opponent arrives.
    ImageLoader.styleTabStrip(pagerTabStrip, context!!)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
