/*
 * Draws one server row: the server name and, when the data marks its server selected, the
 * character's name and level. On construction it takes the shared server-selection stream from the
 * app component and subscribes to it. The row recolors whenever an emitted server equals the bound
 * one, and bind must have set serverData before any emission, because the callback reads that
 * lateinit property. Clicks pass the bound data to the action given to setClickListener, and the
 * subscription is cleared on detach.
 */
package com.ixritro.craftandfight.loginactivity.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixritro.craftandfight.App
import app.core.AppComponentImpl
import com.ixritro.craftandfight.R
import app.login.model.ServerData
import dagger.internal.Preconditions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import kotlinx.android.synthetic.main.layout_server_item.*
import javax.inject.Inject

class ServerItemLayout : ConstraintLayout {

    @Inject
    lateinit var serverSelectObservable: Observable<ServerData>

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    lateinit var serverData: ServerData
        private set
    @JvmField internal var selected = false

    private val disposables = CompositeDisposable()

    /**
     * Resolves the stream before inflating and subscribing. If the component is null, the field
     * stays unset and subscribe throws.
     */
    private fun initView(context: Context) {
        (App.componentProvider.component as AppComponentImpl?)?.apply {
            val observable = config.provideServerSelectEvents()
            Preconditions.checkNotNull(observable, "Cannot return null from a non-@Nullable @Provides method")
            serverSelectObservable = observable
        }

        inflate(context, R.layout.layout_server_item, this)

        // Highlights this item while its server is the selected one
        disposables.add(
                serverSelectObservable.subscribe { selectedServer ->
                    if (selectedServer == serverData) highlight() else unhighlight()
                }
        )
    }

    /**
     * Character info depends on the data's own isSelected, not on the selected argument, and it
     * requires userData to be non-null. Example: name Hero at level 12 renders as "hero lvl: 12".
     */
    fun bind(serverData: ServerData, selected: Boolean) {
        this.selected = selected
        this.serverData = serverData
        server_name.text = this.serverData.serverName

        if (this.serverData.isSelected) {
            character_info.visibility = View.VISIBLE
            character_info.text = "${this.serverData.userData!!.characterName.toLowerCase()} lvl: ${this.serverData.userData!!.characterLevel}"
        } else {
            character_info.visibility = View.GONE
        }
    }

    fun unhighlight() {
        server_name.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        character_info.setTextColor(ContextCompat.getColor(context, android.R.color.white))
    }

    /**
     * Reads serverData when the click happens, so the action gets whatever data was bound last.
     */
    fun setClickListener(action: (ServerData) -> Unit) {
        setOnClickListener {
            action(serverData)
        }
    }

    // The observable outlives the screen, so a discarded item stops listening to it.
    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun highlight() {
        server_name.setTextColor(ContextCompat.getColor(context, R.color.selected_color))
        character_info.setTextColor(ContextCompat.getColor(context, R.color.selected_color))
    }

    companion object {
        /**
         * Static accessor that returns the bound data for callers outside Kotlin.
         */
        @JvmStatic fun serverDataOf(layout: ServerItemLayout) = layout.serverData
    }
}
