/*
 * Resolves host names for OkHttp and caches one address per host in the "Settings" shared
 * preferences. lookup maps each known host to a pair of preference keys and serves the stored
 * address while its expiry is still ahead. Otherwise it resolves the host again, using
 * getServerAddress for the main API host and system DNS for the others, then stores the new
 * address with a fresh expiry. For the main API host, the final address is then checked against a
 * list of three-character prefixes. A mismatch is reported to Crashlytics and replaced by
 * getServerAddress. Every successful lookup returns a one-element list.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Dns;

public final class DnsResolver implements Dns {
    public final Context context;

    public DnsResolver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Picks one of two literal addresses by the default locale's language code: "ru" or anything
     * else. InetAddress.getByName only parses a literal address, so no network lookup happens
     * here.
     */
    public static InetAddress getServerAddress() throws UnknownHostException {
        String language = Locale.getDefault().getLanguage();
        if (language.equals("ru")) {
            InetAddress byName = InetAddress.getByName("203.0.113.10");
            Intrinsics.checkNotNullExpressionValue(byName, "getByName(\"203.0.113.10\")");
            return byName;
        }
        InetAddress defaultAddress = InetAddress.getByName("203.0.113.20");
        Intrinsics.checkNotNullExpressionValue(defaultAddress, "getByName(\"203.0.113.20\")");
        return defaultAddress;
    }

    @Override
    public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String ipKey;
        String dateKey;
        InetAddress inetAddress;
        List<InetAddress> result;
        long cachedUntil;
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Context context = this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", 0);
        // Each known API host keeps its own cached address and expiry time
        switch (hostname) {
            case "screening.example":
                ipKey = "nsApiSkIp";
                dateKey = "nsApiSkDate";
                break;
            case "api3.example":
                ipKey = "nsApiIp";
                dateKey = "nsApiDate";
                break;
            case "api3.subscriptions.example":
                ipKey = "nsApi2Ip";
                dateKey = "nsApi2Date";
                break;
            case "api3.appservice.example":
            // api3.appservice.example and every host not listed share the nsIp/nsDate keys, so the
            // latest lookup of any of them overwrites the cached entry of the others.
            default:
                ipKey = "nsIp";
                dateKey = "nsDate";
                break;
        }
        // Missing entries read as expiry 0 and address "0", so the first lookup of a host always
        // falls through to a fresh resolution.
        if (sharedPreferences != null) {
            cachedUntil = sharedPreferences.getLong(dateKey, 0L);
        } else {
            cachedUntil = 0;
        }
        String ipStr = "0";
        if (sharedPreferences != null && (ipStr = sharedPreferences.getString(ipKey, "0")) == null) {
            ipStr = "0";
        }
        // The cache is used only when the expiry is still in the future and an address other than
        // "0" was stored. The non-short-circuit & evaluates both sides but gives the same result
        // as &&.
        if ((System.currentTimeMillis() < cachedUntil) & (!Intrinsics.areEqual(ipStr, "0"))) {
            inetAddress = InetAddress.getByName(ipStr);
            Intrinsics.checkNotNullExpressionValue(inetAddress, "getByName(ipStr)");
            Log.d("AppDns", "DNSc: " + hostname + " " + ipStr);
        } else {
            // If getByName throws UnknownHostException, it propagates to OkHttp before anything is
            // written, so a failed resolution leaves the old cache entry in place.
            if (Intrinsics.areEqual(hostname, "api3.example")) {
                inetAddress = getServerAddress();
            } else {
                InetAddress byName = InetAddress.getByName(hostname);
                Intrinsics.checkNotNullExpressionValue(byName, "getByName(hostname)");
                inetAddress = byName;
            }
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("Settings", 0);
            SharedPreferences.Editor edit = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
            if (edit != null) {
                // 604800000 ms is 7 × 24 × 3600 × 1000, so a freshly resolved address stays cached
                // for seven days.
                edit.putLong(dateKey, System.currentTimeMillis() + 604800000);
            }
            if (edit != null) {
                edit.putString(ipKey, inetAddress.getHostAddress());
            }
            if (edit != null) {
                // apply() writes asynchronously; the address just resolved is returned whether or
                // not the write has finished.
                edit.apply();
            }
            Log.d("AppDns", "DNSr: " + hostname + " " + ipStr);
        }
        String hostAddress = inetAddress.getHostAddress();
        // An unexpected address for the main API host is reported and replaced by the built-in one
        if (Intrinsics.areEqual(hostname, "api3.example") && !(hostAddress != null && Arrays.asList("168", "94.", "90.", "138", "159").contains(hostAddress.substring(0, 3)))) {
            String reportedAddress = inetAddress.getHostAddress();
            if (reportedAddress == null) {
                reportedAddress = "null";
            }
            try {
                // Throwing and immediately catching a new IOException gives recordException an
                // exception with this call's stack trace, while the log line carries the rejected
                // address.
                throw new IOException();
            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().log("ip monitor: ".concat(reportedAddress));
                FirebaseCrashlytics.getInstance().recordException(e);
                result = Collections.singletonList(getServerAddress());
            }
        } else {
            result = Collections.singletonList(inetAddress);
        }
        return result;
    }
}
