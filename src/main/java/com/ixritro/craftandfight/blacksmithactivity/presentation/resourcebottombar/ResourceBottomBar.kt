/*
 * A layout that lists resources in a RecyclerView through FastAdapter and serves as the view of a
 * ResourceBottomBarPresenter. Every constructor inflates the layout and wires the list, with
 * ResourceSelectAction seeing row clicks first. The host calls attachPresenter, then
 * resumePresenter to refresh, and detachPresenter. Detaching also happens when the view leaves its
 * window. The presenter pushes showResources to rebuild the rows and showResourceUpdate to redraw
 * changed ones. Selection lives in each item's isSelected flag, which getSelectedResource reads
 * and clearSelection resets.
 */
package com.ixritro.craftandfight.blacksmithactivity.presentation.resourcebottombar

import com.ixritro.craftandfight.App
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.blacksmithactivity.presentation.resourcebottombar.adapterview.ResourceItem
import resource.bottombar.ResourceBottomBarPresenter
import resource.bottombar.ResourceBottomBarPresenterImpl
import resource.bottombar.ResourceBottomBarView
import resource.bottombar.ResourceSelectAction
import app.core.AppComponentImpl
import app.resource.Resource
import app.resource.ResourcePngImages

import com.mikepenz.fastadapter.ClickListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import dagger.internal.Preconditions

import javax.inject.Inject

class ResourceBottomBar : ConstraintLayout, ResourceBottomBarView {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    @Inject
    lateinit var presenter: ResourceBottomBarPresenter

    /**
     * Backing list of the rows; edits to it redraw only after an itemAdapter notify call.
     */
    private val adapterItems = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    @JvmField val itemAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter.with(adapterItems)

    /**
     * A null component makes the safe cast yield null and builds no presenter, so presenter must
     * then already be injected or attach throws on the uninitialized lateinit.
     */
    fun attachPresenter() {
        (App.componentProvider.component as AppComponentImpl?)?.let {
            presenter =
                ResourceBottomBarPresenterImpl(
                    it.pageLoaderProvider.get(),
                    Preconditions.checkNotNull(
                        it.executor.provideResourceUpdates(),
                        "Cannot return null from a non-@Nullable @Provides method"
                    )
                )
        }
        presenter.attach(this)
    }

    fun detachPresenter() {
        presenter.detach()
    }

    fun resumePresenter() {
        presenter.refresh()
    }

    fun initView(context: Context?) {
        View.inflate(context, R.layout.resource_bottom_bar, this)
        findViewById<RecyclerView>(R.id.list).apply {
            adapter = itemAdapter
            // Runs on each row click before FastAdapter's own click handling.
            itemAdapter.onPreClickListener = ResourceSelectAction(this@ResourceBottomBar) as ClickListener<IItem<out RecyclerView.ViewHolder>>
        }
    }

    override fun onDetachedFromWindow() {
        // Detaches when the view leaves the window, even if the host never called detachPresenter.
        presenter.detach()
        super.onDetachedFromWindow()
    }

    /**
     * Only rows that were selected are notified; with row 2 of five selected, one
     * notifyAdapterItemChanged(2) is issued.
     */
    fun clearSelection(adapter: IAdapter<IItem<out RecyclerView.ViewHolder>>) {
        for ((i, item) in adapter.adapterItems.withIndex()) {
            if (item.isSelected) {
                item.isSelected = false
                itemAdapter.notifyAdapterItemChanged(i)
            }
        }
    }

    /**
     * Returns the pair of the first selected row. first() throws NoSuchElementException when none
     * is selected, for example after clearSelection or on an empty list.
     */
    fun getSelectedResource(): Pair<ResourcePngImages, Resource> {
        return adapterItems.adapterItems
            .filter { item -> item.isSelected }
            .map { item -> item as ResourceItem }
            .map { item -> item.resource }
            .first()
    }

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    companion object {

        @JvmStatic
        fun clearSelectionOf(bar: ResourceBottomBar, adapter: IAdapter<IItem<out RecyclerView.ViewHolder>>) =
            bar.clearSelection(adapter)
    }

    override fun showResources(
        resources: Map<ResourcePngImages, Resource?>,
        firstSelectedResource: Pair<ResourcePngImages, Resource>
    ) {
        // Rows are rebuilt from scratch on every call, dropping earlier selection.
        adapterItems.clear()
        for (entry in resources.entries) {
            // Null and blocked resources get no row.
            if (entry.value != null && !entry.value!!.blocked) {
                val resourceItem = ResourceItem(entry.toPair())
                // Compared with equals against the second of firstSelectedResource; if several
                // resources are equal, each of their rows starts selected.
                resourceItem.isSelected = entry.value == firstSelectedResource.second
                adapterItems.add(resourceItem)
            }
        }
        // A blocked first resource gets no row: the first listed one starts selected instead.
        if (adapterItems.adapterItems.none { it.isSelected }) adapterItems.adapterItems.firstOrNull()?.isSelected = true
        itemAdapter.notifyAdapterDataSetChanged()
    }

    override fun showResourceUpdate(resource: Resource?) {
        // Rows are matched with equals on their resource; a null argument matches none, as each
        // row's resource is non-null, and every matching row is redrawn by index.
        adapterItems.adapterItems
            .withIndex()
            .forEach {
                if (it.value as? ResourceItem != null
                    && (it.value as ResourceItem).resource.second == resource
                ) {
                    itemAdapter.notifyAdapterItemChanged(it.index)
                }
            }
    }
}
