/*
 * Handles three buttons of the subscription manager screen, chosen by action. Action 0 opens a
 * store web page or the info screen, 1 copies the app id, and any other value re-checks the
 * purchase. Actions 0 and 1 read the id from the private Security preferences under key. The last
 * action reads token and order from Settings and calls SubscriptionHelper.verifyPurchase.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import android.text.Html
import android.view.View
import android.widget.Toast

import callfilter.app.R
import callfilter.app.SubscriptionInfoActivity
import callfilter.app.SubscriptionManagerActivity
import app.subscription.SubscriptionHelper

import java.util.Locale

class SubscriptionClickListener(val activity: SubscriptionManagerActivity, val action: Int) : View.OnClickListener {
   override fun onClick(view: View) {
      when (this.action) {
         0 -> {
            // Only a default locale whose language is ru opens the external web page, with the
            // stored key appended as app_id (empty when unset); every other language opens
            // SubscriptionInfoActivity.
            if (Locale.getDefault().getLanguage() == "ru") {
               val prefs = this.activity.getSharedPreferences("Security", 0)
               var key: String? = null
               if (prefs != null) {
                  key = prefs.getString("key", "")
               }
               val appId = key ?: ""
               this.activity.startActivity(
                  Intent("android.intent.action.VIEW", Uri.parse("https://shop.example/store/ru?app_id=" + appId))
               )
            } else {
               this.activity.startActivity(Intent(this.activity, SubscriptionInfoActivity::class.java))
            }
         }
         1 -> {
            val manager = this.activity.getSystemService("clipboard") as ClipboardManager
            val prefs = this.activity.getSharedPreferences("Security", 0)
            var key: String? = null
            if (prefs != null) {
               key = prefs.getString("key", "")
            }
            // An unset key copies an empty string, and the toast still reports the id as copied.
            manager.setPrimaryClip(ClipData.newPlainText("ID", key ?: ""))
            Toast.makeText(view.getContext(), activity.getString(R.string.settings_toast_app_id_copied), 0).show()
         }
         else -> {
            val prefs = this.activity.getSharedPreferences("Settings", 0)
            // A missing token or order becomes an empty string, which is passed to verifyPurchase
            // unchanged.
            val token = prefs?.getString("token", "") ?: ""
            var order = ""
            if (prefs != null) {
               val storedOrder = prefs.getString("order", "")
               if (storedOrder != null) {
                  order = storedOrder
               }
            }

            val subscriptionHelper = SubscriptionHelper(this.activity, 0)
            // Permits all operations on the calling thread before verifyPurchase runs inside this
            // click handler; the policy stays in force for that thread afterwards.
            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
            // A false result always shows the no_internet toast, whatever made verification fail.
            if (!subscriptionHelper.verifyPurchase(2, token, order)) {
               Toast.makeText(view.getContext(), activity.getString(R.string.no_internet), 0).show()
            } else {
               // After refreshStatus, isSubscribed is read again from Settings to choose between
               // the premium-active and no-premium messages, both parsed as HTML; a missing flag
               // counts as not subscribed.
               this.activity.refreshStatus()
               val settings = this.activity.getSharedPreferences("Settings", 0)
               if (settings != null) {
                  if (settings.getBoolean("isSubscribed", false)) {
                     Toast.makeText(view.getContext(), Html.fromHtml(activity.getString(R.string.premiumActive), 0), 0).show()
                     return
                  }
               }

               Toast.makeText(view.getContext(), Html.fromHtml(activity.getString(R.string.noPremiumText), 0), 0).show()
            }
         }
      }
   }
}
