/*
 * Shows the character's advanced stats as a flat RecyclerView list of header rows and stat rows,
 * filled by a StatPresenter. The presenter is built in onViewCreated, attached in onStart and
 * detached in onStop, and it calls back through the StatView methods. Each show method appends to
 * the shared items adapter. Only showEquipment then notifies the FastAdapter that wraps it, and
 * isActive reads the same item count.
 */
package com.ixritro.craftandfight.characteractivity.presentation.advancedstats

import app.core.AppComponentImpl.FeatureComponentImpl.TextFactoryImpl as CharacterComponent
import app.di.modules.IoSchedulerFactory
import app.inventory.item.AdvancedStat
import app.stats.ui.StatItem
import app.stats.ui.character.StatPresenter
import app.stats.ui.character.StatPresenterImpl
import app.stats.ui.character.StatView
import app.ui.separator.SeparatorItem
import app.base.core.util.extensions.provideUiScheduler
import app.base.core.util.extensions.provideUserUpdate
import app.base.core.util.extensions.whenNotEmpty
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.characteractivity.CharacterActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.character_advanced_stats.*

class AdvancedStatsFragment : Fragment(), StatView {
    override fun showBonuses(list: List<AdvancedStat>) {
        // The header, labelled with navigation_defensive, is added through whenNotEmpty ahead of
        // this list's rows. This method never notifies the adapter, so its rows rely on a later
        // notifyAdapterDataSetChanged, such as the one in showEquipment.
        list.whenNotEmpty { items.add(SeparatorItem(getString(R.string.navigation_defensive), "")) }
        // Each stat becomes one row whose value is rendered with toString, so a value of 12 shows
        // as "12"; the stat type's valueType is passed along with it.
        list.forEach { items.add(StatItem(it.name, it.value.toString(), it.statType.valueType)) }
    }

    override fun showEquipment(list: List<AdvancedStat>) {
        list.whenNotEmpty { items.add(SeparatorItem(getString(R.string.navigation_utils), "")) }
        list.forEach { items.add(StatItem(it.name, it.value.toString(), it.statType.valueType)) }
        // Of the three show methods, only this one calls notifyAdapterDataSetChanged after appending its rows.
        adapter.notifyAdapterDataSetChanged()
    }

    override fun showStats(list: List<AdvancedStat>) {
        list.whenNotEmpty { items.add(SeparatorItem(getString(R.string.navigation_offensive), "")) }
        list.forEach { items.add(StatItem(it.name, it.value.toString(), it.statType.valueType)) }
    }

    @Inject
    lateinit var presenter: StatPresenter
    // Every row lives in this single ItemAdapter, and adapter wraps it and is the one bound to the
    // list, so rows reach the screen by being appended here and then notified through adapter.
    private val items = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    private val adapter = FastAdapter.with(items)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.character_advanced_stats, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The lateinit presenter is assigned in onViewCreated, which the fragment lifecycle runs
        // before onStart, so it is already set when attach is called.
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is built by hand from the application component's providers.
        presenter = (((activity as CharacterActivity).component as CharacterComponent).createStatPresenterComponent()
                as CharacterComponent.StatPresenterSubcomponentImpl).textFactory.featureComponent.appComponent.run {
            // The casts above throw ClassCastException if the host is not a CharacterActivity or
            // its component is not this implementation.
            StatPresenterImpl(
                pageLoaderProviderTwo.get(),
                IoSchedulerFactory.provideIoScheduler(preferences),
                provideUiScheduler(preferences),
                provideUserUpdate(appSettings)
            )
        }
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter

        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        list.layoutAnimation = controller
    }

    override fun isActive(): Boolean {
        // Reports active only while items.adapterItemCount is zero.
        return items.adapterItemCount == 0
    }
}
