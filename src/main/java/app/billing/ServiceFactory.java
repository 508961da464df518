/*
 * One class that implements several provider and callback interfaces and chooses its behaviour in
 * each method from the kind given at construction. It computes tab indicator bounds and creates
 * executors and other objects. It checks for optimized files through a reflective static call and
 * forwards class-loader work to a1.a_2 helpers. It also chooses between two module version lookups
 * and parses settings JSON into r5.b_2. Instances of kinds 16, 18 and 20 are created inside h and
 * p and handed to those helpers, so this class also supplies their callbacks.
 */
package app.billing;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabViewAccess;
import com.google.android.play.core.assetpacks.n0_2;
import com.google.android.play.core.assetpacks.w1_2;
import com.google.android.play.core.internal.zzbx;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import l0.y_2;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceFactory implements inject.ValueFactory, e3.d_2, t4.t_2, t4.m_2, t4.l_2, r5.d_2 {
    /**
     * Selects the branch taken in a, d, get, h, n and p. The no-argument constructor uses 24,
     * which matches no case and so takes the default branch in each of them.
     */
    public int kind;

    public ServiceFactory() {
        this(24);
    }

    public ServiceFactory(int kind, int extra) {
        this.kind = kind;
    }

    /**
     * Returns an empty RectF for a null view. For a content-sized tab, the width is centred on the
     * tab and raised to at least 24 dp. Example: a tab from x=100 to x=300 with 60 px of content
     * and 24 dp = 72 px gets width 72, centre 200, left 164 and right 236.
     */
    public static RectF getIndicatorBounds(TabLayout tabLayout, View view) {
        RectF rectF;
        if (view != null) {
            // Only tab views are sized to their content; other views, or any view when tabIndicatorFullWidth
            // is set, use their full bounds.
            if (!tabLayout.isTabIndicatorFullWidth() && (view instanceof TabLayout.TabView)) {
                TabLayout.TabView tabView = (TabLayout.TabView) view;
                int contentWidth = TabViewAccess.contentWidth(tabView);
                int contentHeight = TabViewAccess.contentHeight(tabView);
                int minWidth = (int) ViewUtils.dpToPx(tabView.getContext(), 24);
                if (contentWidth < minWidth) {
                    contentWidth = minWidth;
                }
                int left = tabView.getLeft();
                int centerX = (tabView.getRight() + left) / 2;
                int top = tabView.getTop();
                int centerY = (tabView.getBottom() + top) / 2;
                int halfWidth = contentWidth / 2;
                int halfHeight = contentHeight / 2;
                rectF = new RectF(centerX - halfWidth, centerY - halfHeight, halfWidth + centerX, centerX / 2 + centerY);
            } else {
                rectF = new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            }
            return rectF;
        }
        return new RectF();
    }

    /**
     * True when the calling thread's Looper is the main Looper; a thread without a Looper gets
     * null from myLooper and returns false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Kind 13 returns a new n0_2. Every other kind creates a new single-thread executor whose
     * threads come from the w1_2.a factory, so each call yields a separate executor.
     */
    @Override
    public final Object a() {
        switch (this.kind) {
            case 13:
                return new n0_2();
            default:
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(w1_2.a);
                r7.l_2.s(newSingleThreadExecutor);
                return newSingleThreadExecutor;
        }
    }

    /**
     * f is the transition fraction: f = 0 gives the edges of view, f = 1 the edges of view2, and f
     * = 0.5 between left edges 100 and 300 gives 200.
     */
    public void setIndicatorBounds(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF indicatorBounds = getIndicatorBounds(tabLayout, view);
        RectF indicatorBounds2 = getIndicatorBounds(tabLayout, view2);
        // Left and right edges are taken from both tabs' bounds by AnimationUtils.lerp with fraction f; top
        // and bottom are kept from the drawable.
        int left = AnimationUtils.lerp((int) indicatorBounds.left, (int) indicatorBounds2.left, f);
        int right = AnimationUtils.lerp((int) indicatorBounds.right, (int) indicatorBounds2.right, f);
        Rect bounds = drawable.getBounds();
        drawable.setBounds(left, bounds.top, right, drawable.getBounds().bottom);
    }

    /**
     * Kind 16 finds a static optimizedPathFor(File, File) on obj's class and reports whether the
     * returned path exists on disk. Any exception from invoke or the String cast is rethrown as
     * zzbx naming the method and type. A null path makes new File throw NullPointerException.
     * Every other kind answers true without checking.
     */
    @Override
    public final boolean d(Object obj, File file, File file2) {
        switch (this.kind) {
            case 16:
                Class type = obj.getClass();
                Method method = a5.b_2.r0(type, "optimizedPathFor", File.class, File.class);
                Object optimizedPath;
                try {
                    optimizedPath = String.class.cast(method.invoke(null, new Object[]{file, file2}));
                } catch (Exception e) {
                    throw new zzbx(String.format("Failed to invoke static method %s on type %s", "optimizedPathFor", type), e);
                }
                return new File((String) optimizedPath).exists();
            default:
                return true;
        }
    }

    /**
     * Kind 2 returns a fixed string, and kind 3 returns the shared m2.a_2.f, throwing
     * NullPointerException while it is unset. Every other kind builds a new o2.c_2(0) on each
     * call.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 2:
                return "com.google.android.datatransport.events";
            case 3:
                m2.a_2 instance = m2.a_2.f;
                if (instance != null) {
                    return instance;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            default:
                return new o2.c_2(0);
        }
    }

    /**
     * Kind 17 and the default both call a1.a_2.y, with different helper objects and the labels
     * "zip" and "path". Kind 17 passes a ServiceFactory of kind 16, whose d is the reflective
     * existence check above. Kind 19 calls a1.a_2.x with no helpers.
     */
    @Override
    public final boolean h(ClassLoader classLoader, File file, File file2, boolean flag) {
        switch (this.kind) {
            case 17:
                return a1.a_2.y(classLoader, file, file2, flag, new a1.a_2(16), "zip", new ServiceFactory(16));
            case 19:
                return a1.a_2.x(classLoader, file, file2, flag);
            default:
                return a1.a_2.y(classLoader, file, file2, flag, new a1.a_2(18), "path", new a1.a_2(21));
        }
    }

    /**
     * Each branch fills a new e3.c_2 with the getValue result in a, when it is looked up, the
     * getValueWithFlag result in b, and the choice in c. The branches differ in which lookups run
     * and in how ties are decided.
     */
    @Override
    public final e3.c_2 n(Context context, String moduleId, lookup.ValueLookup versions) {
        int kind = this.kind;
        int compareVersion = 0;
        switch (kind) {
            case 6: {
                e3.c_2 selection = new e3.c_2();
                // Kind 6 prefers version getValueWithFlag(..., true) and falls back to the local version getValue, with
                // 1 and -1 marking which side was chosen and 0 meaning neither.
                if ((selection.b = versions.getValueWithFlag(context, moduleId, true)) != 0) {
                    selection.c = 1;
                } else if ((selection.a = versions.getValue(context, moduleId)) != 0) {
                    selection.c = -1;
                }
                return selection;
            }
            case 7: {
                e3.c_2 selection = new e3.c_2();
                // Kind 7 only looks at version getValueWithFlag(..., false): 1 if it exists, otherwise 0.
                if ((selection.b = versions.getValueWithFlag(context, moduleId, false)) == 0) {
                    selection.c = 0;
                } else {
                    selection.c = 1;
                }
                return selection;
            }
            case 8: {
                e3.c_2 selection = new e3.c_2();
                int remoteVersion;
                // When getValue returns a version, the getValueWithFlag lookup is made with false; otherwise it is made
                // with true.
                if ((selection.a = versions.getValue(context, moduleId)) != 0) {
                    remoteVersion = versions.getValueWithFlag(context, moduleId, false);
                    selection.b = remoteVersion;
                } else {
                    remoteVersion = versions.getValueWithFlag(context, moduleId, true);
                    selection.b = remoteVersion;
                }
                int localVersion = selection.a;
                if (localVersion == 0) {
                    if (remoteVersion == 0) {
                        selection.c = 0;
                        return selection;
                    }
                } else {
                    compareVersion = localVersion;
                }
                // Kind 8 favours a: with a = 3 and b = 3 the result is -1, and only a strictly
                // larger b gives 1. When a is 0 and b is 5, compareVersion stays 0 and the result
                // is 1.
                if (compareVersion >= remoteVersion) {
                    selection.c = -1;
                } else {
                    selection.c = 1;
                }
                return selection;
            }
            default: {
                e3.c_2 selection = new e3.c_2();
                int remoteVersion;
                if ((selection.a = versions.getValue(context, moduleId)) != 0) {
                    remoteVersion = versions.getValueWithFlag(context, moduleId, false);
                    selection.b = remoteVersion;
                } else {
                    remoteVersion = versions.getValueWithFlag(context, moduleId, true);
                    selection.b = remoteVersion;
                }
                int localVersion = selection.a;
                if (localVersion == 0) {
                    if (remoteVersion == 0) {
                        selection.c = 0;
                        return selection;
                    }
                } else {
                    compareVersion = localVersion;
                }
                // Unlike kind 8, ties go to b: a = 3 and b = 3 give 1. Only a larger a, such as a
                // = 4 with b = 3, gives -1.
                if (remoteVersion >= compareVersion) {
                    selection.c = 1;
                } else {
                    selection.c = -1;
                }
                return selection;
            }
        }
    }

    /**
     * Kind 17 calls a1.a_2.w directly. Kind 19 and the default call a1.a_2.v with a new
     * ServiceFactory of kind 18 or 20, and neither kind matches any case in this class, so both
     * take every default branch.
     */
    @Override
    public final void p(ClassLoader classLoader, HashSet hashSet) {
        switch (this.kind) {
            case 17:
                a1.a_2.w(classLoader, hashSet);
                return;
            case 19:
                a1.a_2.v(classLoader, hashSet, new ServiceFactory(18));
                return;
            default:
                a1.a_2.v(classLoader, hashSet, new ServiceFactory(20));
                return;
        }
    }

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    /**
     * settings_version is read but not used. cache_duration defaults to 3600 seconds, and the
     * upload rate and backoff values default to 10.0, 1.2 and 60. A missing "features" object
     * makes getJSONObject throw JSONException; absent feature flags default to true, false and
     * false.
     */
    @Override
    public final r5.b_2 i(ServiceFactory serviceFactory, JSONObject jsonObject) throws JSONException {
        long expiresAt;
        jsonObject.optInt("settings_version", 0);
        int cacheDuration = jsonObject.optInt("cache_duration", 3600);
        double optDouble = jsonObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = jsonObject.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStepSeconds = jsonObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        y_2 sessionData;
        if (jsonObject.has("session")) {
            sessionData = new y_2(jsonObject.getJSONObject("session").optInt("max_custom_exception_events", 8));
        } else {
            // Without a session object, an empty JSONObject is queried, which always yields the
            // default 8.
            sessionData = new y_2(new JSONObject().optInt("max_custom_exception_events", 8));
        }
        JSONObject featuresJson = jsonObject.getJSONObject("features");
        r5.a_2 features = new r5.a_2(featuresJson.optBoolean("collect_reports", true), featuresJson.optBoolean("collect_anrs", false), featuresJson.optBoolean("collect_build_ids", false));
        // An explicit expires_at is used as is. Otherwise the expiry is now plus cache_duration in
        // milliseconds: the default 3600 gives now + 3,600,000 ms. The 1000L factor keeps the
        // product in long, so large durations cannot overflow int.
        if (jsonObject.has("expires_at")) {
            expiresAt = jsonObject.optLong("expires_at");
        } else {
            serviceFactory.getClass();
            expiresAt = System.currentTimeMillis() + (cacheDuration * 1000L);
        }
        return new r5.b_2(expiresAt, sessionData, features, optDouble, backoffBase, backoffStepSeconds);
    }
}
