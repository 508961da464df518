/*
 * Screens incoming calls through the platform's call-screening hook and answers each one with an
 * allow or reject response. onScreenCall runs a fixed chain of checks: outgoing calls and a
 * temporary disable period pass early, hidden numbers follow their own setting, then the number is
 * normalised and checked against the local black/white list, the contacts rules, an online lookup
 * and finally a local cache and on-disk data files. The result is a CallRecord whose type "1"
 * means block and "5" means allow, and whose typeData string ends in the category code that
 * selects the label. Logging, notifications, the block counter and a scheduled job are side
 * effects of the decision, and forcedPassive carries the disable state from onScreenCall into
 * alertIfEnabled.
 */
package callfilter.app.services

import android.Manifest
import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.PersistableBundle
import android.os.StrictMode
import android.provider.ContactsContract
import android.telecom.Call
import android.telecom.CallScreeningService
import android.telecom.CallScreeningService.CallResponse
import android.telephony.PhoneNumberUtils
import android.util.Log

import app.billing.DnsResolver

import callfilter.app.R

import androidx.core.content.ContextCompat
import app.billing.BackgroundChecks

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

import reader.ZdataReader

import database.BwDbHelper
import database.CacheDatabase
import database.CallDatabaseHelper
import database.CallRecord

import app.notification.Notifier

import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.ConnectException
import java.net.URL
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ScreeningService : CallScreeningService() {

    /**
     * onScreenCall resets this to 0 at the start of each screening and sets it to 1 when the
     * disable period is active but hybrid mode is on. alertIfEnabled then behaves as in passive
     * mode.
     */
    var forcedPassive: Int = 0

    /**
     * Sends a Crashlytics report when more than 4900 ms have passed since timer, which
     * onScreenCall captures at its start. For example, timer 1000 and now 6500 give 5500 ms and a
     * report, while exactly 4900 ms gives none.
     */
    fun logSlowWork(phone: String, timer: Long) {
        val workTime = System.currentTimeMillis() - timer
        if (workTime > 4900L) {
            try {
                // Throwing and catching here gives recordException an exception object carrying
                // this stack.
                throw IOException()
            } catch (e: IOException) {
                Log.d("CallFilter", "Working time is: $workTime")

                val securityPref = getSharedPreferences("Security", 0)
                val idKey = securityPref?.getString("key", "") ?: ""

                val settingsPref = applicationContext.getSharedPreferences("Settings", 0)
                val isSubscribed = settingsPref?.getBoolean("isSubscribed", false) != null

                FirebaseCrashlytics.getInstance().log("This is the ScreeningService 5 second exception! Working time is: $workTime")
                FirebaseCrashlytics.getInstance().log("Phone is $phone")
                FirebaseCrashlytics.getInstance().log("App ID is $idKey")
                if (isSubscribed) {
                    FirebaseCrashlytics.getInstance().log("isSubscribed = true")
                }
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }


    /**
     * Read-modify-write of blockCounter in the Main preferences. A missing key starts from 0, so
     * the first blocked call stores 1.
     */
    internal fun incrementBlockCounter() {
        val sharedPref = applicationContext.getSharedPreferences(
            "Main",
            0
        )
        val prefEdit = sharedPref.edit()
        var blockCount = sharedPref.getInt("blockCounter", 0)
        blockCount++
        prefEdit.putInt("blockCounter", blockCount)
        prefEdit.apply()
    }

    /**
     * Shows a blocked-call notification unless notifyIfBlocking is switched off. The label comes
     * from the third character of typeData, so typeData needs at least three characters: for
     * "1091" that character is '9', giving the black-list label, and for the hidden record "1000"
     * it is '0', giving the hidden-number label.
     */
    internal fun notifyBlockedCall(record: CallRecord) {
        // notify if in preferences
        val setPref = applicationContext.getSharedPreferences(
            "Settings",
            0
        )

        if ((setPref != null && setPref.getBoolean("notifyIfBlocking", true)) || setPref == null) {

            val sCatRaw = record.typeData[2].toString()
            // Any other character leaves the label empty.
            var sCat = ""
            when(sCatRaw) {
                "1" -> sCat = getString(R.string.sCat_1)
                "2" -> sCat = getString(R.string.sCat_2)
                "3" -> sCat = getString(R.string.sCat_3)
                "4" -> sCat = getString(R.string.sCat_4)
                "5" -> sCat = getString(R.string.sCat_5)
                "6" -> sCat = getString(R.string.sCat_6)
                "7" -> sCat = getString(R.string.sCat_7)
                "8" -> sCat = getString(R.string.sCat_8)
                "9" -> sCat = getString(R.string.sScreenBlackList)
                "0" -> sCat = getString(R.string.hiddenNum)
            }

            // A name of "0" or an empty name counts as absent; otherwise it is appended after a
            // comma, as in "<category>, <name>".
            if (record.name != "0" && record.name != "") {
                sCat = sCat + ", " + record.name
            }

            Notifier(applicationContext, 2).showBlocked(record.phone, sCat)
        }
    }

    /**
     * Delegates to the companion version, with this service as the context.
     */
    internal fun scheduleBlockNotifier(phone: String) = scheduleBlockNotifier(this, phone)

    /**
     * Stores the call in the call history, stamped with the current local time as "dd.MM.yyyy
     * H:mm" and copying phone, name, type, typeData and isResolved from record. blockedByWhiteList
     * goes straight to the insert; onScreenCall passes 1 for numbers already called within the
     * last four minutes.
     */
    internal fun logCall(record: CallRecord, blockedByWhiteList: Int) {
        val callDatabaseHelper = CallDatabaseHelper(this)

        val tz = TimeZone.getDefault()
        val sdf1 = SimpleDateFormat("dd.MM.yyyy H:mm",
            Locale.getDefault())
        sdf1.timeZone = tz
        val timeF1 = sdf1.format(Date())

        val entry: CallRecord
        entry = CallRecord(record.phone, timeF1, record.name, record.type, record.typeData)
        entry.isResolved = record.isResolved

        // Offer to allow numbers that got no category
        if (!((record.type == "1") or (record.type == "5") or (record.type == "6") or (record.type == "2") or (record.type == "4")) &&
            blockedByWhiteList == 0
        ) {

            val setPref = applicationContext.getSharedPreferences(
                "Settings",
                0
            )

            // Setting notAsk to true suppresses the offer to allow the number.
            if ((setPref != null && !setPref.getBoolean("notAsk", false)) || setPref == null) {
                Notifier(applicationContext, 0).askToAllow(record.phone)
            }
        }

        callDatabaseHelper.insert(entry, blockedByWhiteList)
    }

    /**
     * Logs a call decided by the contacts rules, with a fixed category and no name. A value of 1
     * means blocked (type "2", typeData "209"); any other value means allowed (type "4", typeData
     * "409"). The insert always receives 0.
     */
    private fun logContactCall(record: CallRecord, blockedByContacts: Int) {
        val callDatabaseHelper = CallDatabaseHelper(this)

        val tz = TimeZone.getDefault()
        val sdf1 = SimpleDateFormat("dd.MM.yyyy H:mm",
            Locale.getDefault())
        sdf1.timeZone = tz
        val timeF1 = sdf1.format(Date())

        val entry: CallRecord
        if (blockedByContacts == 1) {
            entry = CallRecord(record.phone, timeF1, "", "2", "209")
        } else {
            entry = CallRecord(record.phone, timeF1, "", "4", "409")
        }
        callDatabaseHelper.insert(entry, 0)
    }

    /**
     * For a known category, starts the alert service and answers the call with allow when passive
     * mode is on, either from the setting or from forcedPassive. In hybrid mode this happens only
     * for type 5. A phoneName of "undef", which getCategoryName returns for code "0", skips
     * everything, and so does active mode without hybrid.
     */
    private fun alertIfEnabled(callDetails: Call.Details, phoneName: String, type: Int, name: String) {
        if (phoneName != "undef") {

            val setPref = applicationContext.getSharedPreferences(
                "Settings",
                0
            )

            val passiveMode = setPref.getBoolean("passiveMode", false) or (forcedPassive == 1)
            val hybridMode = setPref.getBoolean("hybridMode", false)


            if (passiveMode) {
                startAlertService(this, phoneName, type, name)
                respondToCall(callDetails, allowCall())
            } else if (hybridMode) {
                if (type == 5) {   // Means white listed
                    startAlertService(this, phoneName, type, name)
                    respondToCall(callDetails, allowCall())
                }
            }
        }
    }

    /**
     * Builds the blocking response, which disallows the call and keeps it out of the call log and
     * notifications. From API 29 (Q) the muteCalls setting makes it silence the call instead of
     * rejecting it; below Q, or with muteCalls off, the call is rejected.
     */
    private fun buildRejectResponse(): CallResponse {
        if (VERSION.SDK_INT >= VERSION_CODES.Q) {
            // Get mute calls info
            val setPref = applicationContext.getSharedPreferences("Settings", 0)

            // Add mute calls option setting if user prefers that
            if (setPref != null && setPref.getBoolean("muteCalls", false)) {
                return CallResponse.Builder()
                    .setDisallowCall(true)
                    .setSilenceCall(true)
                    .setSkipCallLog(true)
                    .setSkipNotification(true)
                    .build()
            } else {
                return CallResponse.Builder()
                    .setDisallowCall(true)
                    .setRejectCall(true)
                    .setSkipCallLog(true)
                    .setSkipNotification(true)
                    .build()
            }
        } else {
            return CallResponse.Builder()
                .setDisallowCall(true)
                .setRejectCall(true)
                .setSkipCallLog(true)
                .setSkipNotification(true)
                .build()
        }
    }

    /**
     * Maps the one-character category code at the end of typeData to a label. "0" maps to the
     * marker "undef" that alertIfEnabled ignores, and any unknown code falls to the hidden-number
     * label.
     */
    private fun getCategoryName(s: String): String {
        return when (s) {
            "0" -> "undef"
            "1" -> getString(R.string.sCat_1)
            "2" -> getString(R.string.sCat_2)
            "3" -> getString(R.string.sCat_3)
            "4" -> getString(R.string.sCat_4)
            "5" -> getString(R.string.sCat_5)
            "6" -> getString(R.string.sCat_6)
            "7" -> getString(R.string.sCat_7)
            "8" -> getString(R.string.sCat_8)
            "9" -> getString(R.string.sScreenBlackList)
            else -> {
                getString(R.string.hiddenNum)
            }
        }
    }

    /**
     * Reports whether "db<dbName>.zdata" appears as a whole line in zzdata/index.dat. If the index
     * cannot be read the method returns true, so callers then treat the file as expected.
     */
    private fun isInIndex(dbName: String): Boolean {
        val fNameN = "db$dbName.zdata"
        val cacheFile = "${applicationContext.filesDir}/zzdata/index.dat"
        try {
            return File(cacheFile).readLines().any { s -> s == fNameN }
        } catch (ex: Exception) {}
        return true
    }

    /**
     * Returns true when the RecentCalls table holds a timestamp for pNum less than 240 seconds
     * before now, with both values in Unix seconds.
     */
    private fun wasRecentlyCalled(pNum: String): Boolean {
        FirebaseCrashlytics.getInstance().log("iss: ${System.currentTimeMillis()}")
        Log.d("Callfilter", "iss: ${System.currentTimeMillis()}")

        // With no row this default of 1 stays, so the difference is roughly the whole current
        // epoch and the result is false. A row 100 s old gives 100 < 240 and true.
        var timestamp = 1
        val dbHelper = CallDatabaseHelper(this)
        val db: SQLiteDatabase = dbHelper.readableDatabase

        val query = "SELECT timestamp FROM RecentCalls WHERE phone = ? ORDER BY timestamp DESC LIMIT 1"

        var cursor: Cursor? = null
        try {
            // A query failure leaves cursor null, and the method falls through to the default
            // timestamp.
            cursor = db.rawQuery(query, arrayOf(pNum))
        } catch (ignored: SQLiteException) {

        }

        if (cursor != null) {
            if (cursor.count == 1) {
                cursor.moveToFirst()
                timestamp = cursor.getInt(cursor.getColumnIndex("timestamp"))
            }
            // Cleaning up
            cursor.close()
            db.close()
        }
        val timestampNow = (System.currentTimeMillis() / 1000).toInt()
        FirebaseCrashlytics.getInstance().log("issf: ${System.currentTimeMillis()}")
        Log.d("Callfilter", "issf: ${System.currentTimeMillis()}")
        // 240 seconds = 4 minutes
        return timestampNow - timestamp < 240
    }

    /**
     * Decides each call and returns as soon as one rule has answered through respondToCall. The
     * order is: outgoing calls on API 29+, the disable period, hidden numbers, normalisation, the
     * black/white list, contacts, the online lookup, the cached or file-based offline lookup, and
     * then the final block/allow step, which also depends on wasRecentlyCalled.
     */
    @SuppressLint("MissingSuperCall")
    override fun onScreenCall(callDetails: Call.Details) {

        val timer = System.currentTimeMillis()
        // These paired Crashlytics and Logcat lines record the wall-clock time at each stage, and
        // each short tag marks the stage; logSlowWork reports the total at the end.
        FirebaseCrashlytics.getInstance().log("sss: $timer")
        Log.d("Callfilter", "sss: $timer")

        // Started before any early return, so it runs for outgoing and disabled calls too.
        BackgroundChecks(this, 0).start()

        FirebaseCrashlytics.getInstance().log("Dbc: ${System.currentTimeMillis()}")
        Log.d("Callfilter", "Dbc: ${System.currentTimeMillis()}")

        if (VERSION.SDK_INT >= VERSION_CODES.Q && callDetails.callDirection == Call.Details.DIRECTION_OUTGOING) {
            // Do not screen outgoing calls on API 29 and above
            respondToCall(callDetails, allowCall())
            return
        }

        // The number is hidden if the call has no handle
        var phone: String = try {
            // A call without a handle throws here and is treated as a hidden number.
            callDetails.handle.schemeSpecificPart
        } catch (ex: NullPointerException) {
            "hidden"
        } catch (ex: IllegalStateException) {
            "hidden"
        }

        FirebaseCrashlytics.getInstance().log("Pf: ${System.currentTimeMillis()}")
        Log.d("Callfilter", "Pf: ${System.currentTimeMillis()}")

        val setPref = applicationContext.getSharedPreferences(
            "Settings",
            0
        )

        // Allow call if disabled && !hybridMode
        forcedPassive = 0
        // disable holds a wall-clock time in milliseconds until which screening is off, so 0 or a
        // past time means not disabled. While disabled, calls pass untouched unless hybrid mode is
        // on; in that case screening continues but alerts behave as passive.
        if (setPref.getLong("disable", 0) > System.currentTimeMillis()) {
            if (!setPref.getBoolean("hybridMode", false)) {
                respondToCall(callDetails, allowCall())
                return
            } else {
                // Reset at each call, so later calls handled by this same service instance are
                // passive only while the disable period lasts.
                forcedPassive = 1
            }
        }

        // Check if hidden call
        if (phone == "hidden") {
            // blockHiddenSet defaults to true, so hidden numbers are rejected unless the user
            // turned it off. Type "1" with "1000" is the blocked hidden record, and "5" with
            // "5000" the allowed one.
            if (setPref == null || setPref.getBoolean("blockHiddenSet", true)) {
                val recF = CallRecord(getString(R.string.hiddenNum), "", "", "1", "1000")
                notifyBlockedCall(recF)
                logCall(recF, 0)
                alertIfEnabled(callDetails, getString(R.string.hiddenNum), 1, "")
                respondToCall(callDetails, buildRejectResponse())
            } else {
                val recF = CallRecord(getString(R.string.hiddenNum), "", "", "5", "5000")
                logCall(recF, 0)
                alertIfEnabled(callDetails, getString(R.string.hiddenNum), 5, "")    // Also must be here if making exceptions
                respondToCall(callDetails, allowCall())
            }
            return
        }

        // Normalises to E.164 using the app's default country. When that returns null, the raw
        // handle is reduced to its digits, so "(12) 34-56" becomes "123456".
        var phoneSh = PhoneNumberUtils.formatNumberToE164(phone, getString(R.string.defaultCountryIso))

        FirebaseCrashlytics.getInstance().log("e164: ${System.currentTimeMillis()}")
        Log.d("Callfilter", "e164: ${System.currentTimeMillis()}")


        // If formatting fails, keep digits only and never allow too short numbers
        if (phoneSh != null) {
            phone = phoneSh
        } else {
            phoneSh = phone.filter { it.isDigit() }
            phone = phoneSh
        }
        // A result shorter than two characters, such as a handle with no digits, is let through
        // unscreened; later code reads phone[0] and needs at least one character.
        if (phone.length < 2) {
            respondToCall(callDetails, allowCall())
            return
        }


        // default entity
        var entity = CallRecord(phone, "", "", "0", "0")

        // Check degrading bw list first
        val bw = BwDbHelper(applicationContext).lookup(applicationContext, phone, true)
        FirebaseCrashlytics.getInstance().log("bw: ${System.currentTimeMillis()}")
        Log.d("Callfilter", "bw: ${System.currentTimeMillis()}")
        // The lookup's code selects the branch: 0 or less means not listed, 1 means black list and
        // any other positive value means white list. The label becomes the record's name.
        val bwCode: Int = bw.code
        val bwLabel: String = bw.label

        // The call is in degrade black or white list
        if (bwCode > 0) {
            // Black-listed numbers are always rejected. Only a call not seen in the last four
            // minutes is logged with its label and shown in a notification; a repeat is logged
            // with 1, keeping the default type "0" record, and gets no notification.
            if (bwCode == 1) {
                // if the number was not recently called, log it as normal
                if (!wasRecentlyCalled(phone)) {
                    entity.name = bwLabel
                    entity.type = "1"
                    entity.typeData = "1091"
                    notifyBlockedCall(entity)
                    logCall(entity, 0)
                } else {
                    logCall(entity, 1)
                }

                alertIfEnabled(callDetails, getString(R.string.sRecentBlackList), 1, bwLabel)
                respondToCall(callDetails, buildRejectResponse())
                return
            }

            // if the number was not recently called, log it as normal
            if (!wasRecentlyCalled(phone)) {
                entity.name = bwLabel
                entity.type = "5"
                entity.typeData = "5091"
                logCall(entity, 0)
            } else {
                logCall(entity, 1)
            }

            alertIfEnabled(callDetails, getString(R.string.sRecentWhiteList), 5, bwLabel)
            respondToCall(callDetails, allowCall())
            return
        }


        // Check if a contact
        val ignC = setPref?.getBoolean("ignoreContacts", false) ?: false
        val expC = setPref?.getBoolean("expectContacts", false) ?: false
        val hidC = setPref?.getBoolean("hideContacts", false) ?: false
        val notIf = setPref?.getBoolean("notifyIfBlocking", true) ?: false

        // expectContacts takes precedence over ignoreContacts. With it, contacts are allowed and
        // every other caller is rejected and counted, and none of the later checks run. Both rules
        // need READ_CONTACTS; without that permission they are skipped and screening continues.
        if (expC && ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

            if (isContact(applicationContext, entity.phone)) {
                if (!hidC) {
                    // 5 is not 1, so the contact is logged in its allowed form (type "4");
                    // hideContacts skips this logging.
                    logContactCall(entity, 5)
                }
                respondToCall(callDetails, allowCall())
            } else {
                if (notIf) {
                    Notifier(applicationContext, 2).showBlocked(entity.phone, getString(R.string.sBlockAllExpectContacts))
                }
                logContactCall(entity, 1)
                incrementBlockCounter()
                respondToCall(callDetails, buildRejectResponse())
            }
            return

        } else if (ignC && ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // With ignoreContacts, only contacts take the shortcut to allow, logged as type "6"
            // unless hidden. Other callers continue to the lookups below.
            if (isContact(applicationContext, entity.phone)) {
                if (!hidC) {
                    entity.name = ""
                    entity.type = "6"
                    entity.typeData = "6091"
                    logCall(entity, 0)
                }
                respondToCall(callDetails, allowCall())
                return
            }
        }


        FirebaseCrashlytics.getInstance().log("chc: ${System.currentTimeMillis()}")
        Log.d("Callfilter", "chc: ${System.currentTimeMillis()}")


        // Check online
        FirebaseCrashlytics.getInstance().log("ons: ${System.currentTimeMillis()}")
        Log.d("Callfilter", "ons: ${System.currentTimeMillis()}")
        // The record goes back to the default unresolved state before the lookups.
        entity = CallRecord(phone, "", "", "0", "0")

        // Prepare SharedPreferences and previous variables for later use
        val isSubsDef = false
        val isOnlineDef = true

        val sharedPref = applicationContext.getSharedPreferences(
            "Settings",
            0
        )

        val isSubscribed: Boolean = sharedPref?.getBoolean("isSubscribed", isSubsDef) != null
        val isOnlineMode: Boolean = sharedPref?.getBoolean("onlineMode", isOnlineDef) ?: isOnlineDef

        // Proceed with the request in online mode
        if (isOnlineMode and isSubscribed) {
            Log.d("Callfilter", "Start online checking...")

            // Fetches the server's verdict for phone without its leading '+', with the app id
            // added as a query parameter. Every timeout is 600 ms, so an unreachable server fails
            // fast. Returns (true, body) on HTTP 200 and (false, "-1") on any other code or
            // exception; a 200 without a body yields "0".
            fun sendPostRequest(phone: String): Pair<Boolean, String> {
                var isSuccess = false
                var responseBody = "0"

                var phoneH = phone
                // Strip the leading plus before sending the number to the server
                if (phone[0].toString() == "+") {
                    phoneH = phone.substring(1)
                }

                val securityPref = applicationContext.getSharedPreferences("Security", 0)
                var idKey = ""
                if (securityPref != null) {
                    idKey = securityPref.getString("key", "") ?: ""
                }


                val url = URL("https://screening.example/int-api/$phoneH?id=$idKey")
                val dnsResolver = DnsResolver(applicationContext)
                val timeout: Long = 600
                val timeoutmilis = TimeUnit.MILLISECONDS
                val client = OkHttpClient.Builder()
                    .dns(dnsResolver)
                    .connectTimeout(timeout, timeoutmilis)
                    .writeTimeout(timeout, timeoutmilis)
                    .readTimeout(timeout, timeoutmilis)
                    .callTimeout(timeout, timeoutmilis)
                    .build()
                val requestzzz = Request.Builder().url(url).build()
                try {
                    // permitAll lifts StrictMode's ban on network access for the calling thread,
                    // because execute() runs synchronously here.
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
                    val responsezzz = client.newCall(requestzzz).execute()
                    val responseCode: Int = responsezzz.code

                    val responseS: ResponseBody? = responsezzz.body
                    responseBody = responseS?.string() ?: "0"

                    Log.d("Callfilter__", "HTTP client: $responseCode, $responseBody")
                    isSuccess = responseCode == 200
                } catch (e: UnknownHostException) {
                    Log.d("CallFilter", "not OK! UnknownHostException")
                } catch (e: ConnectException) {
                    Log.d("CallFilter", "not OK! ConnectException")
                } catch (e: IOException) {
                    Log.d("CallFilter", "not OK! IOException")
                } catch (e: Exception) {
                    Log.d("CallFilter", "not OK! Exception")
                }

                // Если была ошибка или не удалось получить ответ, возвращаем -1
                if (!isSuccess) {
                    responseBody = "-1"
                }
                return Pair(isSuccess, responseBody)
            }

            var resultOnline: String
            var result: String
            val responseCode: Pair<Boolean, String> = sendPostRequest(phone)
            // Any other body is a verdict whose first character is the category type and whose
            // third is the category code, so it needs at least three characters. "1x3" keeps type
            // "1" with typeData "193", while "7x2" becomes type "5" with typeData "792", since
            // anything but "1" means allow.
            if (responseCode.second != "0" && responseCode.second != "-1") {

                result = responseCode.second
                resultOnline = result[0].toString()
                if (resultOnline != "1") {
                    resultOnline = "5"
                }
                result = result[0].toString() + "9" + result[2]
                entity = CallRecord(phone, "", "", resultOnline, result, "")
                entity.isResolved = true
                Log.d("Callfilter", entity.toString())

                FirebaseCrashlytics.getInstance().log("onf: ${System.currentTimeMillis()}")
                Log.d("Callfilter", "onf: ${System.currentTimeMillis()}")
            } else if (responseCode.second == "0") {
                entity.isResolved = true
                entity.typeData = "090"
            }
        }

        // Check offline if necessary
        if (!entity.isResolved) {
            Log.d("Callfilter__", "of")
            // Check local assets based
            var spamCat: String
            var spamRaw: String
            var type: String

            entity = CallRecord(phone, "", "", "0", "0")
            Log.d("Callfilter", "Start offline checking...")

            val cntx = applicationContext

            // Check cache base first
            val mDbHelper = CacheDatabase(cntx)
            // prepare runs before the cache database is opened, and only the newest row for the
            // number is read.
            mDbHelper.prepare()
            val db = mDbHelper.readableDatabase

            val query = "SELECT * FROM CallsCache WHERE phone = ? ORDER BY timestamp DESC LIMIT 1"

            val cached: CallRecord
            var cursor: Cursor? = null
            try {
                cursor = db.rawQuery(query, arrayOf(phone))
            } catch (cacheE: SQLiteException) {
                FirebaseCrashlytics.getInstance().recordException(cacheE)
            }

            if (cursor != null) {
                if (cursor.count == 1) {
                    cursor.moveToFirst()
                    // Get type
                    type = cursor.getString(cursor.getColumnIndex("type"))
                    // Get typeData
                    val typeD: String = cursor.getString(cursor.getColumnIndex("type_data"))

                    // A cached row supplies type and typeData directly. No row, or a failed query,
                    // leaves type "0", and the data files are searched instead.
                    cached = CallRecord(phone, "0", "", type, typeD, "0")
                } else {
                    cached = CallRecord(phone, "0", "0", "0", "0", "0")
                }
                cursor.close()
                db.close()
            } else {
                cached = CallRecord(phone, "0", "0", "0", "0", "0")
            }

            // Main option, check files
            if (cached.type != "0") {
                entity.type = cached.type
                entity.typeData = cached.typeData
            } else {
                // Remove '+' before search
                var phoneH = phone
                if (phone[0].toString() == "+") {
                    phoneH = phone.substring(1)
                }
                // Labelled block, so each stage can end the search with return@fileSearch once a
                // result is found or a required file is missing. Numbers of one digit or fewer
                // skip the search and stay unresolved.
                run fileSearch@{
                    if (phoneH.length > 1) {
                        val filename: String
                        var fileType = "ssn"
                        // Numbers longer than nine digits use their first three digits as the file
                        // key, so "79161234567" opens dddata/db791.zdata. Shorter numbers use the
                        // "ssn" file.
                        if (phoneH.length > 9) {
                            fileType = phoneH.substring(0, 3)
                            filename = "${applicationContext.filesDir}/dddata/db" + fileType + ".zdata"
                        } else {
                            filename = "${applicationContext.filesDir}/dddata/db" + fileType + ".zdata"
                        }
                        if (File(filename).exists()) {
                            val inputStream: BufferedInputStream = try {
                                BufferedInputStream(File(filename).inputStream(), 1024 /* 1kb */)
                            } catch (notfounD: FileNotFoundException) {
                                Log.d("Callfilter", "Not found: ddd")
                                // The missing file is reported to Crashlytics only when the index
                                // lists it, or when the index cannot be read.
                                if (isInIndex(fileType)) {
                                    FirebaseCrashlytics.getInstance().log("This is the ScreeningService file not found exception!")
                                    FirebaseCrashlytics.getInstance().log("Filename: $filename")
                                    FirebaseCrashlytics.getInstance().recordException(notfounD)
                                }
                                return@fileSearch
                            }

                            val zdatar = ZdataReader(phoneH, inputStream, filename)
                            spamRaw = zdatar.read()

                            // ZdataReader returns "0" for no match. Otherwise its first character
                            // is the category type and its second the category code, so "13"
                            // becomes type "1" with typeData "103", and "72" becomes type "5" with
                            // typeData "702".
                            if (spamRaw != "0") {
                                spamCat = spamRaw[0].toString()
                                if (spamCat != "1") {
                                    spamCat = "5"
                                }
                                type = spamRaw[0].toString() + "0"
                                type += spamRaw[1]

                                entity = CallRecord(phone, "", "", spamCat, type, "")
                                return@fileSearch
                            }
                        }

                        // If not in DDD search also in (main) ZZ
                        var mainFilename: String
                        var mainFileType = "ssn"
                        // For long numbers the zzdata file is chosen by the longest existing
                        // prefix, trying 6, 5, 4 and then 3 digits: for "79161234567" that is
                        // db791612, db79161, db7916 and then db791. The 3-digit name is kept even
                        // when that file does not exist.
                        if (phoneH.length > 9) {
                            // detect db number by first digits
                            var tempFileType = phoneH.substring(0, 6)
                            mainFilename = "${applicationContext.filesDir}/zzdata/db" + tempFileType + ".zdata"
                            if(!File(mainFilename).exists()) {
                                tempFileType = phoneH.substring(0, 5)
                                mainFilename = "${applicationContext.filesDir}/zzdata/db" + tempFileType + ".zdata"
                                if(!File(mainFilename).exists()) {
                                    tempFileType = phoneH.substring(0, 4)
                                    mainFilename = "${applicationContext.filesDir}/zzdata/db" + tempFileType + ".zdata"
                                    if(!File(mainFilename).exists()) {
                                        tempFileType = phoneH.substring(0, 3)
                                        mainFilename = "${applicationContext.filesDir}/zzdata/db" + tempFileType + ".zdata"
                                    }
                                }
                            }
                            mainFileType = tempFileType
                        } else {
                            mainFilename = "${applicationContext.filesDir}/zzdata/db" + mainFileType + ".zdata"
                        }
                        val mainInputStream: BufferedInputStream = try {
                            BufferedInputStream(File(mainFilename).inputStream(), 1024 /* 1kb */)
                        } catch (notfounD: FileNotFoundException) {
                            Log.d("Callfilter", "Not found: main $mainFileType")

                            // When the index lists the missing file, Notifier with mode 1 is asked
                            // with an empty number. Either way the number stays unresolved.
                            if (isInIndex(mainFileType)) {
                                Notifier(applicationContext, 1).askToAllow("")
                            }
                            return@fileSearch
                        }

                        // Decoded the same way as the regional file; no match leaves the default
                        // record.
                        val zdatar = ZdataReader(phoneH, mainInputStream, mainFilename)
                        spamRaw = zdatar.read()

                        if (spamRaw != "0") {
                            spamCat = spamRaw[0].toString()
                            if (spamCat != "1") {
                                spamCat = "5"
                            }
                            type = spamRaw[0].toString() + "0"
                            type += spamRaw[1]

                            entity = CallRecord(phone, "", "", spamCat, type, "")
                        }
                    }
                }
            }
        }

        FirebaseCrashlytics.getInstance().log("oo: ${System.currentTimeMillis()}")
        Log.d("Callfilter", "oo: ${System.currentTimeMillis()}")


        // Final decision. On API 29 and above only incoming calls are answered in this branch.
        if (VERSION.SDK_INT >= VERSION_CODES.Q) {


            if (callDetails.callDirection == Call.Details.DIRECTION_INCOMING) {
                // The first call from a number in four minutes is logged normally and, if blocked,
                // shown, counted and handed to the scheduled job. These side effects are launched
                // on the main dispatcher, so they may run after the response is sent.
                if (!wasRecentlyCalled(phone)) {
                    CoroutineScope(Dispatchers.Main).launch {
                        logCall(entity, 0)
                    }

                    if (entity.type == "1") {
                        CoroutineScope(Dispatchers.Main).launch {
                            notifyBlockedCall(entity)
                            incrementBlockCounter()
                            scheduleBlockNotifier(this@ScreeningService, phone)
                        }

                        // it will record the slow work for this call
                        logSlowWork(phone, timer)

                        // The alert label comes from the last character of typeData; an unresolved
                        // record gives "undef" and so no alert.
                        alertIfEnabled(
                            callDetails,
                            getCategoryName(entity.typeData.takeLast(1)),
                            1,
                            ""
                        )
                        respondToCall(callDetails, buildRejectResponse())
                    } else {

                        // it will record the slow work for this call
                        logSlowWork(phone, timer)

                        alertIfEnabled(
                            callDetails,
                            getCategoryName(entity.typeData.takeLast(1)),
                            5,
                            ""
                        )
                        respondToCall(callDetails, allowCall())
                    }
                } else {
                    // A repeat within four minutes is logged with 1, with no notification or
                    // count. A repeated blocked number is rejected at once, and any other number
                    // is allowed after a two-second pause on this thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        logCall(entity, 1)
                    }
                    if (entity.type == "1") {
                        // Reject immediately for only recently blocked number
                        respondToCall(callDetails, buildRejectResponse())
                    } else {
                        Thread.sleep(2000)
                        alertIfEnabled(
                            callDetails,
                            getCategoryName(entity.typeData.takeLast(1)),
                            5,
                            ""
                        )
                        respondToCall(callDetails, allowCall())
                    }
                }
            }
        } else {

            // Below API 29 the same decision runs without the direction check; only the place of
            // logSlowWork relative to the alert differs.
            if (!wasRecentlyCalled(phone)) {
                CoroutineScope(Dispatchers.Main).launch {
                    logCall(entity, 0)
                }
                if (entity.type == "1") {
                    CoroutineScope(Dispatchers.Main).launch {
                        notifyBlockedCall(entity)
                        incrementBlockCounter()
                        scheduleBlockNotifier(this@ScreeningService, phone)
                    }
                    alertIfEnabled(
                        callDetails,
                        getCategoryName(entity.typeData.takeLast(1)),
                        1,
                        ""
                    )

                    // it will record the slow work for this call
                    logSlowWork(phone, timer)

                    respondToCall(callDetails, buildRejectResponse())
                } else {
                    alertIfEnabled(
                        callDetails,
                        getCategoryName(entity.typeData.takeLast(1)),
                        5,
                        ""
                    )

                    // it will record the slow work for this call
                    logSlowWork(phone, timer)

                    respondToCall(callDetails, allowCall())
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    logCall(entity, 1)
                }
                if (entity.type == "1") {
                    // Reject immediately for only recently blocked number
                    respondToCall(callDetails, buildRejectResponse())
                } else {
                    Thread.sleep(2000)
                    alertIfEnabled(
                        callDetails,
                        getCategoryName(entity.typeData.takeLast(1)),
                        5,
                        ""
                    )
                    respondToCall(callDetails, allowCall())
                }
            }
        }
    }


    /**
     * Returning false means onRebind is not called when a client binds again.
     */
    override fun onUnbind(intent: Intent): Boolean {
        return false
    }

    companion object {
        const val UNSET_MODE = 0

        /**
         * Passes the label, type and name to AlertService as extras. From API 26 (O) it is started
         * as a foreground service. A start failure is logged and ignored, so screening goes on.
         */
        internal fun startAlertService(context: Context, text: String, type: Int, name: String) {
            val intent = Intent(context, AlertService::class.java)
            if (!"CALL".isBlank()) {
                intent.putExtra("CALL", "CALL")
                intent.putExtra("text", text)
                intent.putExtra("type", type)
                intent.putExtra("who", name)

            }

            try {
                if (VERSION.SDK_INT >= VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } catch (ignored: Exception) {
                Log.d("Callfilter", "Service is already down")
            }
        }

        /**
         * The response that lets the call ring normally and appear in the call log and
         * notifications.
         */
        internal fun allowCall(): CallResponse {
            return CallResponse.Builder()
                .setDisallowCall(false)
                .setRejectCall(false)
                .setSkipCallLog(false)
                .setSkipNotification(false)
                .build()
        }

        /**
         * Uses the contacts PhoneLookup filter, which matches by number, and returns true when any
         * contact row comes back. A null cursor counts as not a contact, and a returned cursor is
         * always closed.
         */
        private fun isContact(context: Context, phone: String?): Boolean {
            val lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone))
            val projection = arrayOf(
                ContactsContract.Data._ID,
                ContactsContract.PhoneLookup.NUMBER,
                ContactsContract.PhoneLookup.DISPLAY_NAME
            )

            val cursor: Cursor = context.contentResolver.query(
                lookupUri, projection, null, null, null
            ) ?: return false
            try {
                return cursor.moveToFirst()
            } finally {
                cursor.close()
            }
        }

        /**
         * Schedules a BlockNotifierService job carrying the number without '+' and the current
         * Unix time in seconds, and the job waits for any network connection. Every call uses the
         * same job id, so JobScheduler replaces a still-pending job with the newest number.
         */
        private fun scheduleBlockNotifier(service: ScreeningService, phone: String) {
            val timeStampNow = (System.currentTimeMillis() / 1000).toInt()

            val phoneTemp = if (phone.startsWith("+")) {
                phone.substring(1)
            } else {
                phone
            }
            val b = PersistableBundle()
            b.putString("phone", phoneTemp)
            b.putInt("timestamp", timeStampNow)

            val scheduler = service.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val componentName = ComponentName(service.packageName, BlockNotifierService::class.java.name)

            scheduler.schedule(
                JobInfo.Builder(1766, componentName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setExtras(b)
                    .build())
        }
    }

}
