/*
 * Blocks the activity with a non-cancelable dialog while no cellular or Wi-Fi network is
 * available, and tells a lifecycle handler when connectivity pauses and resumes. onResume picks
 * the handler, attaches this view to it and registers networkCallback; onPause disposes the
 * handler and unregisters the callback. The callback keeps a map of available networks. Losing the
 * last one dispatches INTERNET_PAUSE and shows the dialog. Any newly available network dismisses
 * it through the companion helper, which dispatches INTERNET_RESUME. Whether the dialog is up is
 * saved in the instance state and restored in onCreate.
 */
package com.ixritro.craftandfight.baseactivities.networkconnectionactivity

import com.ixritro.craftandfight.R
import app.lifecycle.LifeCycleEvent
import app.obrivan.lifecycle.LifeCycleHandler
import app.obrivan.lifecycle.ObriVanView
import com.ixritro.craftandfight.baseactivities.logoutactivity.LogOutActivity

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import javax.inject.Inject

abstract class NetworkConnectionActivity : LogOutActivity(), ObriVanView {

    /**
     * Bundle key under which onSaveInstanceState stores whether the no-internet dialog is showing.
     */
    val dialogStateKey = "dialog_state"

    /**
     * Being lateinit, it must be injected or replaced in onResume before onPause or the network
     * callback use it, or access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var networkConnectionActivityPresenter: LifeCycleHandler

    /** The names the screens fill in; onResume hands them to networkConnectionActivityPresenter. */
    @JvmField
    var lifeCycleHandler: LifeCycleHandler? = null

    /**
     * Used by onResume only when lifeCycleHandler is null.
     */
    @JvmField
    var lifecycleHandler: LifeCycleHandler? = null

    /** The no-internet dialog alone; the logout dialog keeps LogOutActivity's dialog. */
    var noInternetDialog: AlertDialog? = null

    val networkCallback: NetworkStateCallback =
        NetworkStateCallback()

    // Tracks the available networks and blocks the screen with a dialog once none is left
    // (on the UI thread: the platform calls these from its own thread).
    inner class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

        // Keyed by Network.toString(), so a repeated onAvailable for one network overwrites its
        // entry, and onLost for an unknown network changes nothing.
        private val connectedNetworks: MutableMap<String, Network> =
            mutableMapOf()

        override fun onAvailable(network: Network) = runOnUiThread {
            connectedNetworks[network.toString()] = network
            Companion.dismissNoInternetDialog(this@NetworkConnectionActivity)
        }

        override fun onLost(network: Network) = runOnUiThread {
            connectedNetworks.remove(network.toString())
            // Only losing the last entry pauses; with Wi-Fi and cellular both up, losing Wi-Fi
            // leaves one entry and nothing is dispatched.
            if (connectedNetworks.isEmpty()) {
                networkConnectionActivityPresenter.dispatchLifeCycle(LifeCycleEvent.INTERNET_PAUSE)
                showNoInternetDialog()
            }
        }
    }

    companion object {
        /**
         * INTERNET_RESUME goes out only when a dialog exists, so onAvailable calls while already
         * online send no event; the field is cleared either way.
         */
        fun dismissNoInternetDialog(networkConnectionActivity: NetworkConnectionActivity) {
            networkConnectionActivity.noInternetDialog?.let {
                networkConnectionActivity.networkConnectionActivityPresenter.dispatchLifeCycle(LifeCycleEvent.INTERNET_RESUME)
                it.dismiss()
            }
            networkConnectionActivity.noInternetDialog = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Brings back the blocking dialog after recreation. Saved as noInternetDialog != null.
        if (savedInstanceState != null && savedInstanceState.getBoolean(dialogStateKey)) {
            showNoInternetDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun onPause() {
        super.onPause()
        networkConnectionActivityPresenter.dispose()
        // Pairs with the registration in onResume; unregistering again in onDestroy is a no-op.
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
    }

    override fun onResume() {
        super.onResume()
        (lifeCycleHandler ?: lifecycleHandler)?.let { networkConnectionActivityPresenter = it }
        networkConnectionActivityPresenter.attachView(this)
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Transport types in one request are alternatives, so a network with either cellular or
        // Wi-Fi transport is reported to networkCallback.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(),
            networkCallback
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // True only while a dialog is up, since dismissNoInternetDialog nulls the field after
        // dismissing.
        outState.putBoolean(dialogStateKey, noInternetDialog != null)
        super.onSaveInstanceState(outState)
    }

    fun showNoInternetDialog() {
        // Dismisses any earlier dialog so repeated calls, such as onCreate's restore followed by
        // onLost, leave a single dialog on screen.
        noInternetDialog?.dismiss()
        val dialogBuilder = AlertDialog.Builder(this)
            .setCancelable(false)
        val contentView =
            LayoutInflater.from(dialogBuilder.context)
                .inflate(com.ixritro.craftandfight.R.layout.dialog_error, null)
        contentView.findViewById<TextView>(R.id.message).text =
            dialogBuilder.context.resources.getString(
                R.string.error_no_internet_connection_message, null
            )
        dialogBuilder.setView(contentView)
        dialogBuilder.setCancelable(false)
        // Stored before show so dismissNoInternetDialog and onSaveInstanceState see it.
        noInternetDialog = dialogBuilder.create()
        noInternetDialog!!.show()
    }
}
