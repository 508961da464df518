/*
 * Posts a form to a server through an OkHttp client whose DNS goes through DnsResolver. The form
 * holds the current time, a fixed version, the stored Security key and device details. A 200 reply
 * is read as a semicolon-separated message. When it has a positive id and four fields longer than
 * three characters, a notification is shown on the Errors channel that opens the fifth field as a
 * URI. The id is then recorded in Settings so that message appears only once. Any failure or
 * non-200 reply leaves r as "0" and ends the run.
 */
package app.billing

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import app.notification.ChannelSetup

import callfilter.app.R

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

import java.io.IOException
import java.net.ConnectException
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale

object ServerNotifyTask {
    suspend fun run(checks: BackgroundChecks) {
        val context = checks.context
        val url = URL("https://api3.appservice.example/mc.php")
        // Seconds since the epoch, truncated to Int.
        val time = (System.currentTimeMillis() / 1000).toInt()
        val securityPrefs = context.getSharedPreferences("Security", 0)
        // A missing key is sent as an empty app_id.
        val key = securityPrefs?.getString("key", "").orEmpty()
        val api = Build.VERSION.SDK_INT
        val lang = Locale.getDefault().language ?: "nn"
        val brand = Build.BRAND ?: "none"
        val model = Build.MODEL ?: "none"
        val resolver = DnsResolver(context)
        val body = FormBody.Builder().add("time", time.toString()).add("version", "1125").add("app_id", key).add("api", api.toString()).add("lang", lang).add("brand", brand).add("model", model).build()
        val request = Request.Builder().url(url).method("POST", body).build()
        val client = OkHttpClient.Builder().dns(resolver).build()
        // "0" marks failure and skips parsing below, so a 200 reply whose body is exactly "0" is
        // treated as a failure too.
        var r = "0"
        Log.d("CallFilter", "Trying...")
        try {
            val response = client.newCall(request).execute()
            val code = response.code
            if (code == 200) {
                Log.d("CallFilter", "OK!")
                val fr = response.body
                val temp = fr?.string()
                if (temp != null)
                    r = temp
            } else {
                r = "0"
                response.close()
                Log.d("CallFilter", "not OK! ")
            }
        }catch (exception : UnknownHostException) {
            r = "0"
            Log.d("CallFilter", "not OK! ")
        } catch (exception: ConnectException) {
            r = "0"
            Log.d("CallFilter", "not OK! ")
        }catch (exception: IOException) {
            r = "0"
            Log.d("CallFilter", "not OK! ")
        } catch (exception: Exception) {
            r = "0"
            Log.d("CallFilter", "not OK! ")
        }
        if (r != "0") {
            // For example, "12;Title;Text;Help;x:page" gives id 12, title, text, action label and
            // URI. A reply with fewer than five parts, or a non-numeric first part, throws here,
            // outside the try.
            val parts = r.split(";").toTypedArray()
            val ci = parts[0].toInt()
            if(ci > 0 && parts[1].length > 3 && parts[2].length > 3 && parts[3].length > 3 && parts[4].length > 3) {
                val pr = context.getSharedPreferences("Settings", 0)
                // The id string itself is the preference key, and the flag is set only after
                // notify, so each distinct id is shown once.
                if (pr?.getBoolean(parts[0], false) == false) {
                    val n = context.getSystemService("notification") as NotificationManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Channels exist only from Android O; older versions use the "Errors" id
                        // without creating one.
                        val channel = NotificationChannel("Errors", "Errors", NotificationManager.IMPORTANCE_DEFAULT)
                        ChannelSetup.configure(channel)
                        n.createNotificationChannel(channel)
                    }
                    // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0,
                    // so both tap and action carry this reply's URI.
                    val intent = PendingIntent.getActivity(context, 0, Intent("android.intent.action.VIEW", Uri.parse(parts[4])), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    val b = NotificationCompat.Builder(context, "Errors")
                    b.setSmallIcon(R.drawable.ic_information_outline)
                    b.setColor(Color.argb(255, 255, 0, 0))
                    b.setContentTitle(parts[1])
                    b.setContentText(parts[2])
                    b.addAction(R.drawable.ic_help_circle, parts[3], intent)
                    b.setAutoCancel(true)
                    b.setContentIntent(intent)
                    val no = b.build()
                    // The fixed id 48 makes a newer message replace one still on screen.
                    n.notify(48, no)
                    val ed = pr.edit()
                    ed?.putBoolean(parts[0], true)
                    ed?.apply()
                }
            }
        }
    }
}
