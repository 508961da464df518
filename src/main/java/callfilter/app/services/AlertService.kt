/*
 * Runs as a foreground service that places one draggable, coloured window with the call's verdict
 * over other apps. Each start posts a low-importance notification, then either shows the window
 * or, when there is no intent or no overlay permission, closes at once. viewRef holds the window's
 * view and is shared with the drag listener. showAlert replaces any earlier window, and closeAlert
 * removes it, leaves the foreground and stops the service.
 */
package callfilter.app.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.NotificationCompat
import app.listeners.NavigationClickRouter
import app.review.AlertDragListener
import callfilter.app.R
import kotlin.jvm.internal.Ref

/**
 * Shows the verdict on an incoming call as a small window over other apps (passive and hybrid
 * modes). Extras: `text` the verdict, `type` 1 blocked / 5 allowed, `who` the list entry's name.
 */
class AlertService : Service() {
    private val viewRef = Ref.ObjectRef<View>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26. Creating one again with the same id keeps any
            // settings the user has changed.
            manager.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.alertChannel), NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_information_outline)
            .setContentTitle(getString(R.string.alertChannel))
            .setContentText(intent?.getStringExtra("text") ?: "")
            .build()
        // This is called before any early return, so every start enters the foreground before
        // closeAlert can stop it.
        startForeground(NOTIFICATION_ID, notification)
        if (intent == null || !Settings.canDrawOverlays(this)) {
            closeAlert()
            return START_NOT_STICKY
        }
        try {
            showAlert(intent)
        } catch (e: Exception) {
            android.util.Log.w("AlertService", e)
            closeAlert()
        }
        // If the process is killed, the service is not recreated until it is started again.
        return START_NOT_STICKY
    }

    private fun showAlert(intent: Intent) {
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // Removes the window from an earlier start, so repeated starts replace it instead of
        // stacking.
        viewRef.element?.let { if (it.isAttachedToWindow) windowManager.removeView(it) }
        val prefs = applicationContext.getSharedPreferences("Settings", MODE_PRIVATE)
        val overlayType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, overlayType,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
        params.gravity = Gravity.TOP or Gravity.START
        // Gravity TOP|START makes x and y offsets from the top-left corner. With nothing stored,
        // the window sits at 0, 100.
        params.x = prefs.getInt("alertX", 0)
        params.y = prefs.getInt("alertY", 100)

        val view = LayoutInflater.from(this).inflate(R.layout.alert_window, null)
        // A missing type counts as blocked: type 1 or none gives red, and 5 or any other value
        // gives green.
        val blocked = intent.getIntExtra("type", 1) == 1
        view.setBackgroundColor(if (blocked) Color.rgb(183, 28, 28) else Color.rgb(27, 94, 32))
        view.findViewById<TextView>(R.id.alertText).text = intent.getStringExtra("text") ?: ""
        view.findViewById<TextView>(R.id.alertWho).text = intent.getStringExtra("who") ?: ""
        view.findViewById<View>(R.id.alertClose).setOnClickListener(NavigationClickRouter(8, this))
        // The view is stored before addView. If addView throws, closeAlert sees a detached view
        // and only clears the holder.
        viewRef.element = view
        view.setOnTouchListener(AlertDragListener(params, windowManager, viewRef, this))
        windowManager.addView(view, params)
    }

    /** Removes the overlay if it is shown and stops the service. */
    fun closeAlert() {
        val view = viewRef.element
        if (view != null && view.isAttachedToWindow) {
            (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(view)
        }
        viewRef.element = null
        // Both branches remove the notification along with the foreground state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION") stopForeground(true)
        }
        stopSelf()
    }

    companion object {
        private const val CHANNEL = "Alerts"
        private const val NOTIFICATION_ID = 49
    }
}
