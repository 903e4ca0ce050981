/*
 * Receives Firebase Cloud Messaging events for the app. Each refreshed push token is saved to
 * preferences and registered with the feed repository. On Android O and later, a notification
 * channel is created when the service starts. Incoming data messages tagged as a weekly or daily
 * quest wipe become a notification on that channel. A message tagged quest-finished is pushed to
 * an injected subject instead of being shown. Injection happens in onCreate, so the injected
 * fields are usable only after it has run.
 */
package com.ixritro.craftandfight.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import quest.wipe.WipeType
import app.common.PreferenceStore
import app.firebase.repository.FeedRepository
import com.ixritro.craftandfight.App
import com.ixritro.craftandfight.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.subjects.Subject
import javax.inject.Inject

class CAFFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * The channel created in onCreate and every builder in onMessageReceived must use this
         * same id for notifications to post on Android O and later.
         */
        private const val CHANNEL_ID = "caf_notification_channel"
    }

    @Inject lateinit var firebaseService: FeedRepository
    @Inject lateinit var sharedPrefs: PreferenceStore
    /**
     * Receives QUEST_FINISHED when that tag arrives, so subscribers can react without any
     * notification being shown.
     */
    @Inject lateinit var notificationActionSubject: Subject<WipeType>

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // The token is stored locally before it is registered remotely.
        sharedPrefs.setPushToken(newToken)
        firebaseService.registerPushToken(newToken)
    }

    override fun onCreate() {
        super.onCreate()
        App.componentProvider.getComponent()?.inject(this)
        // Notification channels exist only from API 26, so older devices skip this and post
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val notificationChannel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val notification = message.data

        notification?.let {
            val tag = it["tag"]

            var builder: NotificationCompat.Builder? = null

            // Only these two tags produce a visible notification; for quest-finished or unknown
            // tags the builder stays null and nothing is posted.
            if (tag == WipeType.WEEKLY_WIPE.tag || tag == WipeType.DAILY_QUEST_WIPE.tag) {
                val title = it["title"]
                val messageText = it["message"]

                builder = NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setContentText(messageText)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            } else if (tag == WipeType.QUEST_FINISHED.tag) {
                notificationActionSubject.onNext(WipeType.QUEST_FINISHED)
            }

            builder?.let {
                with(NotificationManagerCompat.from(this)) {
                    // The fixed id 1 makes each new notification replace the previous one instead
                    // of stacking.
                    notify(1, builder.build())
                }
            }
        }
    }
}
