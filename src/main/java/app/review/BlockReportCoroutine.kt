/*
 * Sends one blocked-number report to the server as a form POST over OkHttp, then tells the job
 * service whether to retry. The number and timestamp come from the job extras and app_id comes
 * from the "Security" preferences. The call runs synchronously, so it must run off the main
 * thread.
 */
package app.review

import android.app.job.JobParameters
import android.content.Context
import android.util.Log
import callfilter.app.services.BlockNotifierService
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.net.ConnectException
import java.net.URL
import java.net.UnknownHostException

fun blockReportCoroutine(p: JobParameters?, br:BlockNotifierService) {
    URL("https://api3.service.example:61980/secureRecieverv1.php")

    // Get parameters from job
    val num = p?.extras?.getString("phone") ?: "000"
    // getInt returns 0 for a missing key, so the current epoch seconds are used only when the job
    // or its extras are null.
    var timestamp = 0
    if(p?.extras?.getInt("timestamp") != null) timestamp = p.extras?.getInt("timestamp")!!
    else timestamp = (System.currentTimeMillis() / 1000L).toInt()

    // Get app id
    val Sec = br.applicationContext.getSharedPreferences("Security", Context.MODE_PRIVATE)
    val deviceId = Sec?.getString("key", "") ?: ""

    // request
    val formBuilder = FormBody.Builder()
    formBuilder.add("num", num)
    formBuilder.add("time", timestamp.toString())
    formBuilder.add("app", 1125.toString())
    formBuilder.add("app_id", deviceId)
    val formBody = formBuilder.build()

    val requestBuilder = Request.Builder()
    requestBuilder.url("https://api3.service.example:61980/secureRecieverv1.php")
    requestBuilder.method("POST", formBody)
    val request = requestBuilder.build()

    // Send request
    val client = OkHttpClient()
    try {
       Log.d("PhoneShield", "Trying...")

        val response = client.newCall(request)
        // Only HTTP 200 finishes the job. Any other code, and every exception caught below, asks
        // JobScheduler to reschedule it. use closes the response after its code is read.
        if(response.execute().use { it.code } != 200) {
            Log.d("PhoneShield", "not OK! " )
            br.jobFinished(p, true)
        } else {
            Log.d("PhoneShield", "OK!")
            br.jobFinished(p, false)
        }

    } catch (e: UnknownHostException) {
        Log.d("PhoneShield", "not OK! " )
        br.jobFinished(p, true)
    } catch (e: java.net.ConnectException) {
        Log.d("PhoneShield", "not OK! " )
        br.jobFinished(p, true)
    } catch (e: IOException) {
        Log.d("PhoneShield", "not OK! " )
        br.jobFinished(p, true)
    } catch (e: Exception) {
        Log.d("PhoneShield", "not OK! " )
        br.jobFinished(p, true)
    }
}
