/*
 * Shows a battle log as pages in a ViewPager with a styled tab strip, rebuilt on each showFights
 * call. The presenter is assembled by hand in onViewCreated from a fight subcomponent, using a
 * Retrofit-backed fight service, a page loader and IO and main-thread schedulers. It is attached
 * in onResume. In onPause it is detached, but first the fragment navigates up and drops the pager
 * adapter. As a result, any pause leaves this screen.
 */
package com.ixritro.craftandfight.pvpactivity.presentation.fightfragment.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.core.AppComponentImpl
import app.logout.ImageLoader
import app.di.modules.IoSchedulerFactory
import app.di.modules.NotLoggedDeviceSubjectFactory
import app.fight.battlelog.adapter.BattleFragmentPagerAdapter
import fight.presenter.FightListView
import fight.presenter.FightPresenter
import fight.presenter.FightPresenterView
import pvp.api.PvpRetrofitService
import app.pvp.model.BattleLogMove
import app.pvp.service.PvpFightServiceImpl
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.pvpactivity.presentation.PvpActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_pvp_fight.*

class FightFragment : Fragment(), FightListView {

    @Inject
    lateinit var presenter: FightPresenterView

    override fun showFights(id: Long, moves: List<BattleLogMove>) {
        view_pager.also {
            // A new adapter on the child fragment manager makes each page a fragment nested in
            // this one.
            it.adapter = BattleFragmentPagerAdapter(childFragmentManager, id, moves)
        }
        // The adapter was set on the line above, so the !! cannot fail here.
        view_pager.adapter!!.notifyDataSetChanged()
        // context!! throws if the fragment is no longer attached when this is called.
        ImageLoader.styleTabStrip(pager_tab_strip, context!!)
    }

    // These two views are changed only here, so the loading state ends only through this call.
    override fun showEmptyState() {
        fight_download_progress.visibility = View.GONE
        main_layout.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pvp_fight, container, false)
    }


    override fun onPause() {
        super.onPause()
        // Runs on every pause, such as when the app goes to the background, so resuming does not
        // return to this fight.
        findNavController().navigateUp()
        // Drops the pager's reference to the adapter and its nested page fragments.
        view_pager.adapter = null
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each cast throws ClassCastException if the activity or subcomponent has another type.
        val component = ((activity as PvpActivity).getNavComponent()
                .createFightComponent() as AppComponentImpl.FeatureComponentImpl.SyncFactoryImpl.FightSubcomponentImpl)
                .syncFactory
                .featureComponent.appComponent
        // Arguments in order: fight service, page loader, IO scheduler, then main-thread
        // scheduler.
        presenter = FightPresenter(
                PvpFightServiceImpl(
                        PvpRetrofitService(
                                component.okHttpProvider.get(),
                                NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.networkClient)),
                        component.createDataSource()
                ),
                component.pageLoaderProviderTwo.get(),
                IoSchedulerFactory.proxyProvideIoScheduler(component.preferences),
                component.preferences.provideMainThreadScheduler())
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
