/*
 * Shows a countdown for an expedition's duration, or a placeholder when the arguments say another
 * expedition is in progress. The timer is built in onViewCreated from the arguments, started on
 * each resume and cancelled on pause, and every pause also navigates up and leaves this screen.
 */
package com.ixritro.craftandfight.exploration.expedition.fragment.progressfragment.presentation

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.core.AppComponentImpl.FeatureComponentImpl.ImageFactoryImpl.ImageLoaderImpl as ActivityComponentImpl
import expedition.progress.timer.ExpeditionTimer
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.exploration.expedition.presentation.ExpeditionActivity
import kotlinx.android.synthetic.main.fragment_expedition_progress.*
import java.util.concurrent.TimeUnit

class ExpeditionProgressFragment : Fragment() {

    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_expedition_progress, container, false)
    }

    override fun onPause() {
        findNavController().navigateUp()
        countDownTimer?.cancel()
        super.onPause()
    }

    override fun onResume() {
        // The first start happens on the resume right after onViewCreated; CountDownTimer.start()
        // counts from the full length on every call, and in the placeholder case the timer is null
        // and nothing starts.
        countDownTimer?.start()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val expeditionActivity = activity as ExpeditionActivity

        (expeditionActivity.buildComponent() as ActivityComponentImpl)
            .createAdventureProgressComponentFactory() as ActivityComponentImpl.ExpeditionProgressSubcomponentImpl

        arguments?.let {
            // Only the presence of the key matters, not its value; otherwise the duration argument
            // sets the length, e.g. 30000 ms gives a 31000 ms countdown ticking every 1000 ms.
            // With no arguments at all, no timer and no placeholder are set.
            if (it.containsKey(ARGUMENT_EXPEDITION_IN_PROGRESS_KEY)) {
                timer.text = TIMER_PLACEHOLDER
            } else {
                // One extra second so the countdown starts from the full duration, ticking every second
                countDownTimer = ExpeditionTimer(this, it, TimeUnit.SECONDS.toMillis(1)+it.getLong(ARGUMENT_DURATION_KEY), 1000L)
            }
        }
    }

    /** Looks a view up in this fragment's view, for the countdown. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * Keys for the arguments read in onViewCreated, plus the text shown instead of a running
     * countdown.
     */
    companion object {
        const val TIMER_PLACEHOLDER = "--:--"
        const val ARGUMENT_EXPEDITION_IN_PROGRESS_KEY = "other_expedition_in_progress"
        const val ARGUMENT_DURATION_KEY = "duration"
    }
}
