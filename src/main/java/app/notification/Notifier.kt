/*
 * Builds and posts notifications through the one private post, which each public method calls with
 * its channel, title, text, target activity and id. mode matters only to askToAllow: 0 posts the
 * allow-or-review question, and any other value posts the missing-database notice. post catches
 * every exception, so no caller sees a failure.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import callfilter.app.AskActivity
import callfilter.app.MainActivity
import callfilter.app.R
import callfilter.app.SubscriptionManagerActivity

/**
 * The app's notifications. Mode 0: an unknown number called, allow or review it (opens AskActivity);
 * mode 1: an offline database file is missing (opens the app); mode 2: a call was blocked;
 * mode 3: the subscription has ended or ends within days. It never throws: it runs inside screening.
 */
class Notifier(private val context: Context, private val mode: Int) {

    fun askToAllow(phone: String) {
        if (mode == 0) {
            val intent = Intent(context, AskActivity::class.java).putExtra("phone", phone)
            // The id is the number's hashCode, so a second call from the same number replaces its
            // notification.
            post(CHANNEL_CALLS, R.string.notifyAskTitle, context.getString(R.string.notifyAskText, phone), intent, phone.hashCode())
        } else {
            post(CHANNEL_ERRORS, R.string.notifyDbMissingTitle, context.getString(R.string.notifyDbMissingText),
                Intent(context, MainActivity::class.java), ID_DB)
        }
    }

    fun showBlocked(phone: String, label: String) {
        post(CHANNEL_BLOCKED, R.string.notifyBlockedTitle, context.getString(R.string.notifyBlockedText, phone, label),
            Intent(context, MainActivity::class.java), phone.hashCode())
    }

    /** [days] 0: the subscription has ended; otherwise it ends within that many days. */
    fun show(days: Int) {
        // A days value of 0 shows the ended text; 3, for example, shows the text for ending within
        // 3 days.
        val text = if (days == 0) context.getString(R.string.notifySubsEnded)
        else context.getString(R.string.notifySubsEnds, days)
        post(CHANNEL_ERRORS, R.string.notifySubsTitle, text, Intent(context, SubscriptionManagerActivity::class.java), ID_SUBS)
    }

    private fun post(channel: String, title: Int, text: String, intent: Intent, id: Int) {
        try {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Re-creating a channel that already exists keeps the importance the user set, so
                // this runs on every post.
                manager.createNotificationChannel(NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT))
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The request code equals the notification id, and FLAG_UPDATE_CURRENT puts the newest
            // extras, such as phone, into the existing PendingIntent for that id.
            val pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val notification = NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.ic_information_outline)
                .setColor(Color.RED)
                .setContentTitle(context.getString(title))
                .setContentText(text)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build()
            manager.notify(id, notification)
        } catch (e: Exception) {
            Log.w("Notifier", e)
        }
    }

    companion object {
        const val CHANNEL_CALLS = "Calls"
        const val CHANNEL_BLOCKED = "Blocked"
        const val CHANNEL_ERRORS = "Errors"
        /**
         * These ids are fixed, so each new missing-database or subscription notice replaces the
         * previous one.
         */
        private const val ID_DB = 50
        private const val ID_SUBS = 51
    }
}
