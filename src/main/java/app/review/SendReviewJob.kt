/*
 * Sends a review of a phone number to a remote endpoint as one form-encoded POST and reports the
 * outcome to the owning SendReviewService. The fields come from the job's extras, with defaults
 * for any that are missing. The body also carries a key stored in the "Security" preferences, a
 * hash derived from it, a fixed version value and the device brand and model. run performs
 * blocking network I/O, so it must be called off the main thread, and the HTTP status decides
 * through jobFinished whether the scheduler retries.
 */
package app.review

import android.app.job.JobParameters
import android.content.Context
import android.os.Build
import callfilter.app.services.SendReviewService
import java.io.OutputStreamWriter
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest

class SendReviewJob(val params: JobParameters?, val service: SendReviewService) {
    fun run() {
        val strUrl = "https://api3.reviews.example:61980/secureReceiver2v1.php"
        val url = URL(strUrl)

        // If params or its extras are null, these defaults are used instead of failing, so the
        // request is still sent.
        val num = params?.extras?.getString("phone")?: "000"
        val type = params?.extras?.getString("type")?: "0"
        val category = params?.extras?.getString("category")?: "0"
        val who = params?.extras?.getString("who")?: "0"
        val text = params?.extras?.getString("text")?: ""

        val sp = service.applicationContext.getSharedPreferences("Security", Context.MODE_PRIVATE)
        val key = sp?.getString("key", "")?: ""

        // getMD5 pads its result to 32 hex digits, so the hash field always has that length.
        val hash = getMD5("cl"+key)

        val model = Build.BRAND+" "+Build.MODEL

        // Each name and value is URL-encoded as UTF-8, and the pairs are joined with "&" in
        // name=value form.
        var data = URLEncoder.encode("num", "UTF-8") + "=" + URLEncoder.encode(num, "UTF-8")
        data += "&" + URLEncoder.encode("type", "UTF-8") + "=" + URLEncoder.encode(type, "UTF-8")
        data += "&" + URLEncoder.encode("category", "UTF-8") + "=" + URLEncoder.encode(category, "UTF-8")
        data += "&" + URLEncoder.encode("who", "UTF-8") + "=" + URLEncoder.encode(who, "UTF-8")
        data += "&" + URLEncoder.encode("text", "UTF-8") + "=" + URLEncoder.encode(text, "UTF-8")
        data += "&" + URLEncoder.encode("key", "UTF-8") + "=" + URLEncoder.encode(key, "UTF-8")
        data += "&" + URLEncoder.encode("hash", "UTF-8") + "=" + URLEncoder.encode(hash, "UTF-8")
        data += "&" + URLEncoder.encode("version", "UTF-8") + "=" +
                URLEncoder.encode("1125", "UTF-8")
        data += "&" + URLEncoder.encode("model", "UTF-8") + "=" + URLEncoder.encode(model, "UTF-8")

        try {
            val msgService = url.openConnection() as HttpURLConnection
            msgService.requestMethod = "POST"
            msgService.doOutput = true
            // The writer uses the default charset, which makes no difference here because the
            // encoded body holds only ASCII characters.
            val msgWriter = OutputStreamWriter(msgService.outputStream)
            msgWriter.write(data)
            msgWriter.flush()
            msgWriter.close()

            // A status of 200 or 406 finishes the job without rescheduling, and any other status
            // asks the scheduler to retry. The `or` operator evaluates both sides, and the second
            // read of responseCode returns the cached status.
            if((msgService.responseCode == 200) or (msgService.responseCode == 406)) {
                service.jobFinished(params, false)
            } else {
                service.jobFinished(params, true)
            }
            msgService.disconnect()
        } catch (ex: Exception) {
            service.jobFinished(params, true)
        }
    }

    // Hex MD5 of the input, left-padded with zeros to 32 characters
    private fun getMD5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        return BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(32, '0')
    }
}
