/*
 * Wraps an Android Context and serves several separate callers. It loads a process-wide
 * flag-override table from a text file on debug builds and caches it. It starts emoji metadata
 * loading on a background thread and builds a provider graph. It also queries the package manager
 * and runs a subscription flow. That flow stores purchase data in the "Settings" preferences,
 * checks it against a remote HTTP endpoint, and then shows reminders or reschedules an update job
 * based on the reply. Most methods dereference context, so they need an instance built with a
 * non-null Context.
 */
package app.subscription;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import androidx.appcompat.app.p0_2;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.n_2;

import app.billing.DnsResolver;
import app.billing.LogReportTask;
import app.notification.Notifier;
import app.review.UpdateJobScheduler;

import app.billing.ServiceFactory;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.zzii;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import g2.m_2;
import g2.t_2;

import inject.ValueFactory;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.collection.SimpleArrayMap;

public final class SubscriptionHelper implements t3_2, EmojiCompat.MetadataRepoLoader {
    /**
     * Stays null when the no-argument constructor is used; buildComponent checks for that, while
     * the other instance methods dereference it directly.
     */
    public Context context;

    public SubscriptionHelper(Context context) {
        this.context = context;
    }

    /**
     * Launches a coroutine in the global scope and returns at once without waiting. The coroutine
     * passes the helper, token and order id to LogReportTask with the argument 1. Calling
     * getClass() first makes a null helper fail here rather than inside the coroutine.
     */
    public static void notifySubscription(SubscriptionHelper subscriptionHelper, String purchaseToken, String orderId) {
        subscriptionHelper.getClass();
        GlobalScope scope = GlobalScope.INSTANCE;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> LogReportTask.INSTANCE.run(subscriptionHelper, purchaseToken, orderId, 1, continuation));
    }

    public SubscriptionHelper(Context context, int i) {
        this.context = context;
    }

    public SubscriptionHelper() {
    }

    /**
     * Returns the override source, building it at most once per process under the lock on
     * j3_2.class. The result is cached in j3_2.a, so every instance and later call reuses it.
     */
    @Override // com.google.android.gms.internal.measurement.t3_2
    public final Object a() {
        Context context = this.context;
        Object obj = p3_2.f;
        zzii overrides;
        synchronized (j3_2.class) {
            overrides = j3_2.a;
            if (overrides == null) {
                String buildType = Build.TYPE;
                String buildTags = Build.TAGS;
                // Overrides are only read on eng/userdebug builds signed with dev or test keys.
                if ((!buildType.equals("eng") && !buildType.equals("userdebug"))
                        || (!buildTags.contains("dev-keys") && !buildTags.contains("test-keys"))) {
                    overrides = r3_2.m;
                } else {
                    // Reads through device-protected storage so the file sits in storage that is
                    // available before the user first unlocks the device.
                    if (!context.isDeviceProtectedStorage()) {
                        context = context.createDeviceProtectedStorageContext();
                    }
                    // StrictMode disk reads and writes are both allowed for the file work. The
                    // policy saved here is the one in force before either change, and the finally
                    // block restores it even when parsing throws.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        StrictMode.allowThreadDiskWrites();
                        zzii overridesFile;
                        File dataFile;
                        try {
                            // getDir creates the directory when it is missing. A RuntimeException
                            // from it is logged and handled like an absent file.
                            dataFile = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                        } catch (RuntimeException e) {
                            Log.e("HermeticFileOverrides", "no data dir", e);
                            dataFile = null;
                        }
                        // A missing directory and a missing file both fall back to the same r3_2.m
                        // default used on non-debug builds.
                        if (dataFile == null) {
                            overridesFile = r3_2.m;
                        } else if (dataFile.exists()) {
                            overridesFile = new s3_2(dataFile);
                        } else {
                            overridesFile = r3_2.m;
                        }
                        // Only a holder whose b() is true leads to parsing; its a() then yields
                        // the File that was wrapped above.
                        if (!overridesFile.b()) {
                            overrides = r3_2.m;
                        } else {
                            File file = (File) overridesFile.a();
                            try {
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                                h3_2 parsed;
                                try {
                                    SimpleArrayMap packages = new SimpleArrayMap();
                                    HashMap<String, String> decodedValues = new HashMap<>();
                                    while (true) {
                                        String line = bufferedReader.readLine();
                                        if (line == null) {
                                            break;
                                        }
                                        // Each line must be "package flag value" separated by
                                        // spaces, and the limit of 3 keeps any later spaces inside
                                        // the value. For example, "com.app my%20flag a b" gives
                                        // package "com.app", flag "my flag" and value "a b". Lines
                                        // with fewer than three parts are logged and skipped.
                                        String[] parts = line.split(" ", 3);
                                        if (parts.length != 3) {
                                            Log.e("HermeticFileOverrides", "Invalid: " + line);
                                            continue;
                                        }
                                        String packageName = new String(parts[0]);
                                        String flagName = Uri.decode(new String(parts[1]));
                                        // Decoded values are memoized by their raw text, so a
                                        // value repeated on many lines is decoded once.
                                        String value = decodedValues.get(parts[2]);
                                        if (value == null) {
                                            String rawValue = new String(parts[2]);
                                            value = Uri.decode(rawValue);
                                            // Only short or unchanged values are cached.
                                            if (value.length() < 1024 || value == rawValue) {
                                                decodedValues.put(rawValue, value);
                                            }
                                        }
                                        // Each package gets its inner map the first time it
                                        // appears. A later line with the same package and flag
                                        // overwrites the earlier value.
                                        if (!packages.containsKey(packageName)) {
                                            packages.put(packageName, new SimpleArrayMap());
                                        }
                                        ((SimpleArrayMap) packages.getOrDefault(packageName, null)).put(flagName, value);
                                    }
                                    Log.w("HermeticFileOverrides",
                                            "Parsed " + file.toString() + " for Android package " + context.getPackageName());
                                    parsed = new h3_2(packages);
                                } catch (Throwable th) {
                                    // If reading fails, the reader is closed first. A failure
                                    // during that close is attached to the original error as
                                    // suppressed through reflection, and then the original error
                                    // is rethrown.
                                    try {
                                        bufferedReader.close();
                                    } catch (Throwable closeError) {
                                        try {
                                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class)
                                                    .invoke(th, closeError);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    throw th;
                                }
                                bufferedReader.close();
                                overrides = new s3_2(parsed);
                            } catch (IOException e2) {
                                // An I/O error becomes unchecked before j3_2.a is assigned, so
                                // nothing is cached and the next call tries the file again.
                                throw new RuntimeException(e2);
                            }
                        }
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                }
                // Every branch that reaches here has set overrides, whether to the default or to
                // parsed data, so the cached value is non-null and later calls skip all of the
                // checks above.
                j3_2.a = overrides;
            }
        }
        return overrides;
    }

    /**
     * Returns before any loading happens; the n_2 task gets this helper, the callback and the
     * executor.
     */
    @Override // androidx.emoji2.text.EmojiCompat.MetadataRepoLoader
    public final void load(EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
        androidx.emoji2.text.a_2 threadFactory = new androidx.emoji2.text.a_2("EmojiCompatInitializer");
        // Zero core threads, one maximum thread and a 15-second keep-alive, together with the
        // core-thread timeout below, let the single worker thread end once it has been idle for 15
        // seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new n_2(this, loaderCallback, threadPoolExecutor, 0));
    }

    /**
     * Fills a new g2.j_2 with providers in a fixed order, because later steps read fields set
     * earlier: n feeds o and p, p feeds q, and m, o and q feed the scheduler and uploader stored
     * in r. Each call returns a new graph, and it throws IllegalStateException when no Context was
     * given.
     */
    public final g2.j_2 buildComponent() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        g2.j_2 component = new g2.j_2();
        component.m = i2.a_2.a(m_2.a);
        androidx.fragment.app.n_2 contextProvider = new androidx.fragment.app.n_2(context);
        component.n = contextProvider;
        a1.a_2 eventClock = o2.b_2.a;
        ServiceFactory uptimeClock = o2.b_2.b;
        h2.e_2 creationContextFactory = new h2.e_2(contextProvider, eventClock, uptimeClock, 0);
        component.o = i2.a_2.a(new i3_2(contextProvider, 16, creationContextFactory));
        androidx.fragment.app.n_2 applicationContext = component.n;
        ServiceFactory dbName = m2.e_2.a;
        a1.a_2 schemaVersion = m2.e_2.b;
        component.p = new h2.e_2(applicationContext, dbName, schemaVersion, 1);
        ValueFactory packageName = i2.a_2.a(new j6.c_2(12, applicationContext));
        ServiceFactory storeConfig = m2.e_2.c;
        h2.e_2 schemaManager = component.p;
        // The same eventStore provider is passed into several argument slots here and in the
        // objects below, so all of them share one instance.
        ValueFactory eventStore = i2.a_2.a(new t_2(eventClock, uptimeClock, storeConfig, schemaManager, packageName, 2));
        component.q = eventStore;
        p0_2 schedulerConfig = new p0_2(14, eventClock);
        androidx.fragment.app.n_2 workContext = component.n;
        k2.d_2 workScheduler = new k2.d_2(workContext, eventStore, schedulerConfig, uptimeClock, 0);
        ValueFactory executor = component.m;
        ValueFactory backendRegistry = component.o;
        t_2 defaultScheduler = new t_2(executor, backendRegistry, workScheduler, eventStore, eventStore, 1);
        // The uploader's fields are set one by one instead of through a constructor; it reuses the
        // work scheduler built just above.
        s1.d_2 uploader = new s1.d_2();
        uploader.m = workContext;
        uploader.n = backendRegistry;
        uploader.o = eventStore;
        uploader.p = workScheduler;
        uploader.q = executor;
        uploader.r_3 = eventStore;
        uploader.s = eventClock;
        uploader.t = uptimeClock;
        uploader.u = eventStore;
        k2.d_2 workInitializer = new k2.d_2(executor, eventStore, workScheduler, eventStore, 1);
        component.r = i2.a_2.a(new t_2(eventClock, uptimeClock, defaultScheduler, uploader, workInitializer, 0));
        return component;
    }

    /**
     * Both lookups pass straight through to PackageManager and throw NameNotFoundException when
     * the package is not installed.
     */
    public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Reads the stored module set under the class lock. A null result or any exception gives a new
     * empty set, so callers never receive null.
     */
    public Set<String> getModulesToUninstall() {
        Set<String> hashSet;
        synchronized (SubscriptionHelper.class) {
            try {
                hashSet = this.context.getSharedPreferences("playcore_split_install_internal", 0).getStringSet("modules_to_uninstall_if_emulated", new HashSet<>());
                if (hashSet == null) {
                    hashSet = new HashSet<>();
                }
            } catch (Exception e) {
                hashSet = new HashSet<>();
            }
        }
        return hashSet;
    }

    /**
     * If the binder caller is this app's own UID, the answer is this app's instant-app status.
     * Otherwise, on API 26 and later, the caller's UID is resolved to a package name and that
     * package is checked. An unknown UID or an older API gives false.
     */
    public boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == Process.myUid()) {
            return this.context.getPackageManager().isInstantApp();
        }
        if (Build.VERSION.SDK_INT >= 26) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    /**
     * Stores isSubscribed=true with the token and order id in one apply(), which updates the
     * in-memory preferences at once and writes to disk asynchronously, before the report coroutine
     * starts. Each write is guarded because the editor may be null.
     */
    public void markSubscribed(String purchaseToken, String orderId) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("Settings", 0);
        SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
        if (edit != null) {
            edit.putBoolean("isSubscribed", true);
        }
        if (edit != null) {
            edit.putString("token", purchaseToken);
        }
        if (edit != null) {
            edit.putString("order", orderId);
        }
        if (edit != null) {
            edit.apply();
        }
        notifySubscription(this, purchaseToken, orderId);
    }

    /**
     * Sends the app id, token and order id in a blocking POST, so it must run off the main thread.
     * It turns the HTTP status into a three-way state: 202 means active, 204 means inactive, and
     * anything else, including an exception, means unknown. It then updates the preferences, shows
     * notifications and may reschedule the update job. It returns true only when the status was
     * 202 or 204.
     */
    public boolean verifyPurchase(int requestType, String purchaseToken, String orderId) {
        URL url;
        try {
            url = new URL("https://api3.subscriptions.example:61980/secureReceiver3v1.php");
        } catch (MalformedURLException e) {
            // Rethrows the checked exception unchanged without adding a throws clause.
            throw sneakyThrow(e);
        }
        Context context = this.context;
        SharedPreferences securityPrefs = context.getSharedPreferences("Security", 0);
        // "0" stands for no known expiry. It stays "0" when the request fails, when there is no
        // body, or when the body is empty.
        String subDate = "0";
        // The app id comes from the "key" entry in the "Security" preferences and falls back to an
        // empty string.
        String appId = securityPrefs != null ? securityPrefs.getString("key", "") : null;
        if (appId == null) {
            appId = "";
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("app_id", appId);
        formBuilder.add("purchase_token", purchaseToken);
        formBuilder.add("order_id", orderId);
        FormBody formBody = formBuilder.build();
        Log.d("Phonegate__", "HTTP request: " + orderId);
        // The client resolves host names through DnsResolver for this Context instead of the
        // default system lookup.
        DnsResolver dnsResolver = new DnsResolver(context);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method("POST", formBody);
        Request request = requestBuilder.build();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.dns(dnsResolver);
        // Connect, write and read are each limited to one second, and the whole call is capped at
        // two seconds.
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        clientBuilder.connectTimeout(1000L, timeUnit);
        clientBuilder.writeTimeout(1000L, timeUnit);
        clientBuilder.readTimeout(1000L, timeUnit);
        clientBuilder.callTimeout(2000L, timeUnit);
        OkHttpClient client = clientBuilder.build();
        // Null means the server's answer is unknown; that case skips every state change below
        // except saving subDate.
        Boolean subscriptionActive = null;
        boolean success;
        try {
            Response response = client.newCall(request).execute();
            int responseCode = response.code();
            ResponseBody body = response.body();
            if (body != null) {
                subDate = body.string();
                if (subDate == null) {
                    subDate = "0";
                }
            }
            if (Intrinsics.areEqual(subDate, "")) {
                subDate = "0";
            }
            Log.d("Phonegate__", "HTTP client: " + responseCode + ", " + subDate);
            if (responseCode == 202) {
                subscriptionActive = Boolean.TRUE;
                success = true;
            } else if (responseCode == 204) {
                subscriptionActive = Boolean.FALSE;
                success = true;
            } else {
                success = false;
            }
        } catch (UnknownHostException e) {
            Log.d("PhoneGate", "not OK! ");
            success = false;
        } catch (ConnectException e) {
            Log.d("PhoneGate", "not OK! ");
            success = false;
        } catch (IOException e) {
            Log.d("PhoneGate", "not OK! ");
            success = false;
        } catch (Exception e) {
            Log.d("PhoneGate", "not OK! ");
            success = false;
        }
        // subDate is saved on every call, so a failed request overwrites any stored expiry with
        // "0".
        SharedPreferences settings = context.getSharedPreferences("Settings", 0);
        SharedPreferences.Editor edit = settings != null ? settings.edit() : null;
        if (edit != null) {
            edit.putString("subDate", subDate);
        }
        if (edit != null) {
            edit.apply();
        }
        // Read before any isSubscribed change in this call, so it holds the state from before this
        // check.
        boolean wasSubscribed = false;
        if (settings != null) {
            wasSubscribed = settings.getBoolean("isSubscribed", false);
        }
        // A user who was marked subscribed and is now reported inactive gets notification 0 on
        // each such call, because the literal comparison always takes its first branch.
        if (wasSubscribed && Intrinsics.areEqual(subscriptionActive, Boolean.FALSE)) {
            Notifier notifier = new Notifier(context, 3);
            if (Intrinsics.areEqual("0", "0")) {
                notifier.show(0);
            } else {
                notifier.show(5);
            }
        }
        // The subscribed flag is cleared while the token and order id are kept. updateTime is
        // raised to at least 24: a stored 1 becomes 24, while 48 or a missing value is left alone.
        if (Intrinsics.areEqual(subscriptionActive, Boolean.FALSE)) {
            if (edit != null) {
                edit.putBoolean("isSubscribed", false);
            }
            if (edit != null) {
                edit.putString("token", purchaseToken);
            }
            if (edit != null) {
                edit.putString("order", orderId);
            }
            if (settings != null && settings.getInt("updateTime", 24) < 24 && edit != null) {
                edit.putInt("updateTime", 24);
            }
            if (edit != null) {
                edit.apply();
            }
        }
        if (Intrinsics.areEqual(subscriptionActive, Boolean.TRUE)) {
            // This is a reference comparison, so it skips only when subDate still holds the "0"
            // literal assigned above. Any body text goes on to be parsed, and a non-numeric body
            // makes parseLong throw NumberFormatException out of this method after subDate has
            // been saved.
            if (subDate != "0") {
                // The server sends seconds, which are converted to milliseconds; a body of "3600"
                // gives 3600000.
                long expiryMillis = Long.parseLong(subDate) * 1000;
                Log.d("Phonegate", "TS: " + expiryMillis);
                long timeLeft = expiryMillis - System.currentTimeMillis();
                Log.d("Phonegate", "tDiff: " + timeLeft);
                boolean alreadySent = false;
                if (settings != null) {
                    alreadySent = settings.getBoolean("isSent", false);
                }
                // Remind once when the subscription ends within five days.
                if (1000L < timeLeft && timeLeft < 432000000L && !alreadySent) {
                    // 432000000 ms is five days and the lower bound is one second. For example,
                    // 172800000 ms left (two days) with isSent false shows notification 5, because
                    // this literal comparison always takes its second branch. It then sets isSent
                    // so the reminder is not repeated.
                    Notifier notifier2 = new Notifier(context, 3);
                    if (Intrinsics.areEqual("5", "0")) {
                        notifier2.show(0);
                    } else {
                        notifier2.show(5);
                    }
                    if (edit != null) {
                        edit.putBoolean("isSent", true);
                    }
                    if (edit != null) {
                        edit.apply();
                    }
                }
                // Allow a new reminder once the end is more than 30 days away.
                if (alreadySent && timeLeft > 2592000000L) {
                    // 2592000000 ms is 30 days. Both branches test alreadySent as it was read
                    // before this call's writes, so at most one of them runs per call.
                    if (edit != null) {
                        edit.putBoolean("isSent", false);
                    }
                    if (edit != null) {
                        edit.apply();
                    }
                }
            }
            // When the state goes from not subscribed to active, updateTime becomes 1 and the
            // update job is cancelled and rescheduled with 3600000 ms (one hour). isSubscribed is
            // set to true only for request type 2, so other request types repeat this step on
            // every active reply.
            if (!wasSubscribed) {
                if (edit != null) {
                    edit.putInt("updateTime", 1);
                }
                if (edit != null) {
                    edit.apply();
                }
                UpdateJobScheduler updateJobScheduler = new UpdateJobScheduler();
                updateJobScheduler.cancelJob(context);
                updateJobScheduler.schedule(context, 3600000L);
            }
        }
        // The non-short-circuit & evaluates both sides; isSubscribed is set to true only when the
        // reply is active and requestType is 2.
        if (Intrinsics.areEqual(subscriptionActive, Boolean.TRUE) & (requestType == 2)) {
            if (edit != null) {
                edit.putBoolean("isSubscribed", true);
            }
            if (edit != null) {
                edit.apply();
            }
        }
        // The result reports only whether the server answered with 202 or 204, not whether the
        // subscription is active.
        return success;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets the
        // original checked exception be thrown as-is. The declared return type only lets callers
        // write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
