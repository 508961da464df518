/*
 * A general-purpose holder whose four untyped Object fields mean different things depending on
 * which constructor built the instance, and each group of methods reads them in its own way. One
 * group treats an instance as a nested variable scope for an expression evaluator: mDecor holds
 * local values, mNavigationGuard lists names that cannot be written, and mParent links to the
 * enclosing scope. Other groups adapt support action-mode callbacks to platform ones, build module
 * and system records after checking required fields, persist a Bundle as JSON in
 * SharedPreferences, cache permission checks, sort dependency graphs and chain tasks one after
 * another on an executor. Each method casts the fields to the types its own constructor stored, so
 * a method called on an instance built for another role can fail with ClassCastException.
 */
package app.runtime;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.n0_2;

import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.ga;
import com.google.android.gms.internal.measurement.i3_2;
import androidx.appcompat.view.ActionModeAccess;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.util.Pools;
import androidx.core.util.Preconditions;

import app.subscription.DispatchTask;
import app.subscription.StateDispatcher;
import app.subscription.UpdateState;

import h6.n_2;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import l3.q3_2;
import l3.w3_2;

import measurement.MeasurementLogger;
import measurement.MeasurementRuntime;

import n5.l0_2;
import n5.m0_2;
import n5.t0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stacktrace.StackTraceTrimmer;
import tasks.PendingTask;

/**
 * The support action-mode callback methods forward to a platform callback held in mParent, passing
 * wrapped modes and menus.
 */
public final class ResourceHolder implements androidx.appcompat.view.ActionMode.Callback, x4.e_2 {
    /**
     * Created lazily by getInstance.
     */
    public static ResourceHolder sInstance;
    public static ResourceHolder sFallbackInstance;
    /**
     * The meaning of each of these four fields depends on the constructor used; the methods that
     * read a field show the type it must hold.
     */
    public Object mParent;
    public Object mWindow;
    public Object mDecor;
    public Object mNavigationGuard;

    public ResourceHolder(ViewGroup parent, Object window, View decor, View navigationGuard) {
        this.mParent = parent;
        this.mWindow = window;
        this.mDecor = decor;
        this.mNavigationGuard = navigationGuard;
    }

    /**
     * Arguments are taken in a different order from the first constructor, with navigationGuard
     * first, and are stored without checks.
     */
    public ResourceHolder(Object navigationGuard, Object parent, Object window, Object decor) {
        this.mNavigationGuard = navigationGuard;
        this.mParent = parent;
        this.mWindow = window;
        this.mDecor = decor;
    }

    /**
     * Builds an empty scope. mDecor maps names to values, and any key placed in mNavigationGuard
     * blocks writes to that name in this scope. A null parent makes this a root scope.
     */
    public ResourceHolder(ResourceHolder parent, i3_2 evaluator) {
        this.mDecor = new HashMap<>();
        this.mNavigationGuard = new HashMap<>();
        this.mParent = parent;
        this.mWindow = evaluator;
    }

    /**
     * Turns a throwable into plain data: message, class name and trimmed stack. The cause chain is
     * copied by recursion, so a chain of three throwables gives three nested holders, and the last
     * one has a null mNavigationGuard.
     */
    public ResourceHolder(Throwable throwable, StackTraceTrimmer stackTraceTrimmer) {
        this.mParent = throwable.getLocalizedMessage();
        this.mWindow = throwable.getClass().getName();
        this.mDecor = stackTraceTrimmer.trimStackTrace(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.mNavigationGuard = cause != null ? new ResourceHolder(cause, stackTraceTrimmer) : null;
    }

    /**
     * Builds a table with one char pair per metadata entry, then adds each entry to the structure
     * held in mDecor.
     */
    public ResourceHolder(Typeface typeface, u0.b_2 metadataList) {
        this.mNavigationGuard = typeface;
        this.mParent = metadataList;
        this.mDecor = new androidx.emoji2.text.w_2(1024);

        // Number of entries in the metadata list vector
        u0.c_2 metadata = (u0.b_2) this.mParent;
        // Reads the offset of field 6. Zero means the field is absent and gives a length of 0.
        int listOffset = metadata.a(6);
        int listLength;
        if (listOffset != 0) {
            // The vector position is relative: the int stored there plus its own position gives
            // the start. For example, offset 8 plus base 100 is 108; if the int at 108 is 20, the
            // vector starts at 128 and its length is the int read at 128.
            int vectorOffset = listOffset + metadata.a;
            int vectorStart = metadata.b.getInt(vectorOffset) + vectorOffset;
            listLength = metadata.b.getInt(vectorStart);
        } else {
            listLength = 0;
        }
        // Each entry gets two chars, so any code point fits at index*2, including one that needs a
        // surrogate pair.
        this.mWindow = new char[listLength * 2];

        // Reads the same length again the same way, so count always equals listLength.
        u0.c_2 metadataAgain = (u0.b_2) this.mParent;
        int offset = metadataAgain.a(6);
        int count;
        if (offset != 0) {
            int vectorOffset = offset + metadataAgain.a;
            int vectorStart = metadataAgain.b.getInt(vectorOffset) + vectorOffset;
            count = metadataAgain.b.getInt(vectorStart);
        } else {
            count = 0;
        }

        for (int index = 0; index < count; index++) {
            androidx.emoji2.text.q_2 emoji = new androidx.emoji2.text.q_2(this, index);
            u0.c_2 emojiMetadata = emoji.c();
            int codepointOffset = emojiMetadata.a(4);
            // Character.toChars writes one char for a code point in the basic plane, which leaves
            // the second slot as '\0'. A missing field 4 gives code point 0.
            Character.toChars(codepointOffset != 0 ? emojiMetadata.b.getInt(codepointOffset + emojiMetadata.a) : 0,
                    (char[]) this.mWindow, index * 2);
            // Throws IllegalArgumentException when b() is zero or less, which aborts construction
            // partway through the loop.
            Preconditions.checkArgument(emoji.b() > 0, "invalid metadata codepoint length");
            ((androidx.emoji2.text.w_2) this.mDecor).a(emoji, 0, emoji.b() - 1);
        }
    }

    /**
     * The kind picks the initial contents. Kinds 22 and 23 leave all four fields null. Kind 16
     * sets only mParent and mWindow. Any kind not listed, including the 0 used by getInstance,
     * gives null fields and an empty ArrayDeque in mNavigationGuard.
     */
    public ResourceHolder(int kind) {
        if (kind != 2) {
            if (kind != 3) {
                if (kind != 5) {
                    if (kind != 11) {
                        if (kind != 12) {
                            if (kind != 15) {
                                if (kind != 16) {
                                    if (kind != 22) {
                                        if (kind != 23) {
                                            this.mParent = null;
                                            this.mWindow = null;
                                            this.mDecor = null;
                                            this.mNavigationGuard = new ArrayDeque<>();
                                        }
                                    }
                                } else {
                                    this.mParent = new Object();
                                    this.mWindow = new Handler(Looper.getMainLooper(), new t2.d_2(2, this));
                                }
                            } else {
                                this.mParent = new ArrayList<>();
                                this.mWindow = null;
                                this.mDecor = null;
                                this.mNavigationGuard = new androidx.appcompat.widget.d_2(5, this);
                            }
                        } else {
                            // Kind 12 builds an evaluator with a root scope in mDecor and a child
                            // scope in mWindow, which share that evaluator.
                            i3_2 evaluator = new i3_2(27);
                            this.mParent = evaluator;
                            ResourceHolder rootScope = new ResourceHolder(null, evaluator);
                            this.mDecor = rootScope;
                            // The child is created before the root gets its entries. Lookups walk
                            // up to the root when they run, so the entries added below are still
                            // visible through the child.
                            this.mWindow = rootScope.createChildScope();
                            androidx.lifecycle.x_2 registry = new androidx.lifecycle.x_2();
                            this.mNavigationGuard = registry;
                            ((ResourceHolder) this.mDecor).setVariable("require", new ga(registry));
                            ((androidx.lifecycle.x_2) this.mNavigationGuard).a.put("internal.platform", b1_2.a);
                            ((ResourceHolder) this.mDecor).setVariable("runtime.counter",
                                    new com.google.android.gms.internal.measurement.g_2(0.0));
                        }
                    } else {
                        // Kind 11 starts with an empty string and an empty list.
                        this.mWindow = null;
                        this.mDecor = new ArrayList<>();
                        this.mNavigationGuard = null;
                        this.mParent = "";
                    }
                } else {
                    // Kind 5 starts with four empty maps and sparse arrays.
                    this.mParent = new ArrayMap<>();
                    this.mWindow = new SparseArray<>();
                    this.mDecor = new LongSparseArray<>();
                    this.mNavigationGuard = new ArrayMap<>();
                }
            } else {
                // Kind 3 supplies the SimpleArrayMap in mWindow that visitDependency reads for
                // each node's dependencies.
                this.mParent = new Pools.SimplePool(10);
                this.mWindow = new SimpleArrayMap<>();
                this.mDecor = new ArrayList<>();
                this.mNavigationGuard = new HashSet<>();
            }
        } else {
            // Kind 2 starts with three pools of 256 and a 32-slot array.
            this.mParent = new Pools.SimplePool(256);
            this.mWindow = new Pools.SimplePool(256);
            this.mDecor = new Pools.SimplePool(256);
            this.mNavigationGuard = new o.h_2[32];
        }
    }

    /**
     * Kind 21 prepares the serial task chain used by runOnExecutor: mWindow holds the current tail
     * task, mDecor is the lock object, and a task is handed to the executor at once. Any other
     * kind starts two empty lists with a default value in mNavigationGuard.
     */
    public ResourceHolder(Executor executor, int kind) {
        if (kind != 21) {
            this.mWindow = new ArrayList<>();
            this.mDecor = new ArrayList<>();
            this.mNavigationGuard = f5.f_2.i;
            this.mParent = executor;
            return;
        }
        // This initial value is the first tail that runOnExecutor and runOnExecutorAsync chain
        // onto.
        this.mWindow = a5.b_2.k(null);
        this.mDecor = new Object();
        this.mNavigationGuard = new ThreadLocal<>();
        this.mParent = executor;
        executor.execute(new androidx.activity.f_2(26, this));
    }

    public ResourceHolder() {}

    /**
     * The method is synchronized, so concurrent first calls create only one instance. It is built
     * with kind 0, which falls to the last constructor branch.
     */
    public static synchronized ResourceHolder getInstance() {
        if (sInstance == null) {
            sInstance = new ResourceHolder(0);
        }

        return sInstance;
    }

    /**
     * Collects the name of every missing required field before failing, so the exception lists
     * them all. For example, with baseAddress and size both null the message is "Missing required
     * properties: baseAddress size". The fourth value, from mNavigationGuard, is not checked and
     * may be null.
     */
    public final m0_2 buildModuleInfo() {
        String missing;
        if ((Long) this.mWindow == null) {
            missing = " baseAddress";
        } else {
            missing = "";
        }

        if ((Long) this.mDecor == null) {
            missing = missing.concat(" size");
        }

        if ((String) this.mParent == null) {
            missing = androidx.activity.e_2.l(missing, " name");
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new m0_2((Long) this.mWindow, (Long) this.mDecor, (String) this.mParent, (String) this.mNavigationGuard);
    }

    /**
     * Same checking pattern as buildModuleInfo, with all four fields required: platform from
     * mDecor, version from mParent, buildVersion from mNavigationGuard and jailbroken from
     * mWindow. If only version is missing, the message is "Missing required properties: version".
     */
    public final t0_2 buildSystemInfo() {
        String missing;
        if ((Integer) this.mDecor == null) {
            missing = " platform";
        } else {
            missing = "";
        }

        if ((String) this.mParent == null) {
            missing = missing.concat(" version");
        }

        if ((String) this.mNavigationGuard == null) {
            missing = androidx.activity.e_2.l(missing, " buildVersion");
        }

        if ((Boolean) this.mWindow == null) {
            missing = androidx.activity.e_2.l(missing, " jailbroken");
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new t0_2((Integer) this.mDecor, (String) this.mParent, (String) this.mNavigationGuard,
                (Boolean) this.mWindow);
    }

    /**
     * Evaluates the statements in this scope in the order of the iterated indices and keeps the
     * latest result. It stops early at the first f_2 result and returns it. An empty list returns
     * n_2.a.
     */
    public final com.google.android.gms.internal.measurement.n_2 evaluateStatements(
            com.google.android.gms.internal.measurement.d_2 statements) {
        com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.a;
        Iterator iterator = statements.p();
        while (iterator.hasNext()) {
            int index = (Integer) iterator.next();
            result = ((i3_2) this.mWindow).E(this, statements.n(index));
            if (result instanceof com.google.android.gms.internal.measurement.f_2) {
                break;
            }
        }

        return result;
    }

    /**
     * Each statement is converted first. Only o_2 or m_2 results are then evaluated by the mParent
     * evaluator in the given scope; other results are kept as they are. Only the last result is
     * returned, and n_2.a is returned when there are no statements.
     */
    public final com.google.android.gms.internal.measurement.n_2 executeStatements(ResourceHolder scope,
            b3_2... statements) {
        com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.a;
        for (b3_2 statement : statements) {
            result = n_2.k0(statement);
            // Runs on the root scope held in mDecor before each statement's result is evaluated.
            l0_2.P((ResourceHolder) this.mDecor);
            if (result instanceof com.google.android.gms.internal.measurement.o_2
                    || result instanceof com.google.android.gms.internal.measurement.m_2) {
                result = ((i3_2) this.mParent).E(scope, result);
            }
        }

        return result;
    }

    /**
     * Saves the bundle under the key in mParent as a JSON array of objects with the fields n
     * (name), v (value as a string) and t (type code).
     */
    public final void saveBundle(Bundle bundle) {
        if (bundle == null) {
            // A null bundle is treated as empty, which removes the stored key.
            bundle = new Bundle();
        }

        SharedPreferences.Editor editor = ((q3_2) this.mNavigationGuard).o().edit();
        if (bundle.size() == 0) {
            editor.remove((String) this.mParent);
        } else {
            String key = (String) this.mParent;
            JSONArray array = new JSONArray();
            // Null values are skipped without logging. Types other than String, Long and Double
            // are logged and skipped by continue, so a bundle with one String and one Integer
            // stores a single entry.
            for (String name : bundle.keySet()) {
                Object value = bundle.get(name);
                if (value != null) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("n", name);
                        object.put("v", value.toString());
                        if (value instanceof String) {
                            object.put("t", "s");
                        } else if (value instanceof Long) {
                            object.put("t", "l");
                        } else {
                            if (!(value instanceof Double)) {
                                MeasurementLogger log = ((MeasurementRuntime) ((q3_2) this.mNavigationGuard).a).logger;
                                MeasurementRuntime.checkInitialized(log);
                                log.firstLevelChannel.logWithArg(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                                continue;
                            }

                            object.put("t", "d");
                        }

                        array.put(object);
                    } catch (JSONException e) {
                        MeasurementLogger log = ((MeasurementRuntime) ((q3_2) this.mNavigationGuard).a).logger;
                        MeasurementRuntime.checkInitialized(log);
                        log.firstLevelChannel.logWithArg(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            editor.putString(key, array.toString());
        }

        // apply commits the change in the background without blocking.
        editor.apply();
        // The whole bundle, including values that could not be stored, becomes the cache that
        // loadBundleFromPrefs returns without reading preferences.
        this.mDecor = bundle;
    }

    /**
     * Walks up from this scope to the nearest scope that holds the name. A name that no scope
     * holds throws IllegalArgumentException, for example "x is not defined".
     */
    public final com.google.android.gms.internal.measurement.n_2 lookupValue(String name) {
        if (((Map) this.mDecor).containsKey(name)) {
            return (com.google.android.gms.internal.measurement.n_2) ((Map) this.mDecor).get(name);
        }
        ResourceHolder parent = (ResourceHolder) this.mParent;
        if (parent == null) {
            throw new IllegalArgumentException(String.format("%s is not defined", name));
        }
        return parent.lookupValue(name);
    }

    public final com.google.android.gms.internal.measurement.n_2 evaluateValue(
            com.google.android.gms.internal.measurement.n_2 value) {
        // Evaluates the value with the shared evaluator, using this scope for name lookups.
        return ((i3_2) this.mWindow).E(this, value);
    }

    /**
     * Writes only to this scope, so a local entry hides a parent entry of the same name. Writes to
     * names listed in mNavigationGuard are ignored silently, and a null value removes the local
     * entry.
     */
    public final void defineLocal(String name, com.google.android.gms.internal.measurement.n_2 value) {
        if (((Map) this.mNavigationGuard).containsKey(name)) {
            return;
        }
        if (value == null) {
            ((Map) this.mDecor).remove(name);
            return;
        }
        ((Map) this.mDecor).put(name, value);
    }

    /**
     * Assigns to the nearest ancestor scope that already holds the name; otherwise the name is
     * defined here. For example, if the root holds x, a child's setVariable("x") updates the root,
     * while setVariable("y") on the child creates y in the child. The write guard is checked only
     * in the scope that finally writes.
     */
    public final void setVariable(String name, com.google.android.gms.internal.measurement.n_2 value) {
        if (!((Map) this.mDecor).containsKey(name)) {
            ResourceHolder parent = (ResourceHolder) this.mParent;
            if (parent != null && parent.hasVariable(name)) {
                ((ResourceHolder) this.mParent).setVariable(name, value);
                return;
            }
        }

        if (((Map) this.mNavigationGuard).containsKey(name)) {
            return;
        }
        if (value == null) {
            ((Map) this.mDecor).remove(name);
            return;
        }
        ((Map) this.mDecor).put(name, value);
    }

    /**
     * True if this scope or any ancestor has a stored entry for the name.
     */
    public final boolean hasVariable(String name) {
        if (((Map) this.mDecor).containsKey(name)) {
            return true;
        }
        ResourceHolder parent = (ResourceHolder) this.mParent;
        if (parent != null) {
            return parent.hasVariable(name);
        }
        return false;
    }

    /**
     * The child shares this scope's evaluator and starts with empty maps.
     */
    public final ResourceHolder createChildScope() {
        return new ResourceHolder(this, (i3_2) this.mWindow);
    }

    @Override
    public final boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        // Passes the same cached wrappers to every callback, so the platform callback always sees
        // one wrapper object for a given mode or menu.
        return ((ActionMode.Callback) this.mParent).onPrepareActionMode(this.getActionModeWrapper(mode),
                this.getMenuWrapper(menu));
    }

    @Override
    public final void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        ((ActionMode.Callback) this.mParent).onDestroyActionMode(this.getActionModeWrapper(mode));
    }

    @Override
    public final boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        return ((ActionMode.Callback) this.mParent).onCreateActionMode(this.getActionModeWrapper(mode),
                this.getMenuWrapper(menu));
    }

    @Override
    public final void d(ZipFile file, HashSet set) throws IOException {
        // The ZipFile argument is not passed on; the extractor works from the target in mParent
        // and the given set, with a callback bound to this holder.
        x4.h_2 extractor = (x4.h_2) this.mNavigationGuard;
        x4.b_2 target = (x4.b_2) this.mParent;
        n0_2 callback = new n0_2(29, this);
        Pattern pattern = x4.h_2.b;
        extractor.c(target, set, callback);
    }

    @Override
    public final boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        // Menu item wrappers are not cached, so each click gets a new MenuItemWrapperICS.
        return ((ActionMode.Callback) this.mParent).onActionItemClicked(this.getActionModeWrapper(mode),
                new MenuItemWrapperICS((Context) this.mWindow, (SupportMenuItem) item));
    }

    /**
     * The map in mNavigationGuard caches one wrapper per menu; the first request creates and
     * stores it.
     */
    public final Menu getMenuWrapper(Menu menu) {
        Menu wrapper = (Menu) ((SimpleArrayMap) this.mNavigationGuard).getOrDefault(menu, null);
        if (wrapper == null) {
            wrapper = new MenuWrapperICS((Context) this.mWindow, (SupportMenu) menu);
            ((SimpleArrayMap) this.mNavigationGuard).put(menu, wrapper);
        }

        return wrapper;
    }

    /**
     * Searches the list in order and compares modes by identity. A new mode adds one wrapper, and
     * the list only grows.
     */
    public final SupportActionModeWrapper getActionModeWrapper(androidx.appcompat.view.ActionMode mode) {
        int size = ((ArrayList) this.mDecor).size();

        for (int i = 0; i < size; i++) {
            SupportActionModeWrapper wrapper = (SupportActionModeWrapper) ((ArrayList) this.mDecor).get(i);
            if (wrapper != null && ActionModeAccess.wrapped(wrapper) == mode) {
                return wrapper;
            }
        }

        SupportActionModeWrapper wrapper = new SupportActionModeWrapper((Context) this.mWindow, mode);
        ((ArrayList) this.mDecor).add(wrapper);
        return wrapper;
    }

    /**
     * mDecor caches the result, staying null until the first call; 0 is PERMISSION_GRANTED. When
     * the permission is missing, the debug message is logged on every call, not only the first.
     */
    public final boolean checkNetworkStatePermission(Context context) {
        if ((Boolean) this.mDecor == null) {
            this.mDecor = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }

        if (!(Boolean) this.mDecor && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }

        return (Boolean) this.mDecor;
    }

    /**
     * Same caching scheme as checkNetworkStatePermission, using mWindow for the wake-lock result.
     */
    public final boolean checkWakeLockPermission(Context context) {
        if ((Boolean) this.mWindow == null) {
            this.mWindow = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }

        if (!(Boolean) this.mWindow && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }

        return (Boolean) this.mWindow;
    }

    /**
     * Needs the kind 15 layout: mParent is the list of state and animator pairs, and
     * mNavigationGuard is the one listener shared by every animator added.
     */
    public final void addAnimatorListener(int[] states, ValueAnimator animator) {
        x2.i_2 tuple = new x2.i_2(states, animator);
        animator.addListener((Animator.AnimatorListener) this.mNavigationGuard);
        ((ArrayList) this.mParent).add(tuple);
    }

    /**
     * Posts the dispatch to the target's handler, so it runs later on that handler's thread rather
     * than inside this call.
     */
    public final void postUpdate(int value) {
        StateDispatcher target = (StateDispatcher) this.mNavigationGuard;
        UpdateState source = (UpdateState) this.mParent;
        target.g.post(new DispatchTask(target, source, 6, value));
    }

    /**
     * Depth-first topological sort: a node is appended only after all its dependencies. If A
     * depends on B and B depends on C, sorted receives C, B, A. Nodes already sorted are skipped,
     * and reaching a node still in visiting, as in A to B to A, throws.
     */
    public final void visitDependency(Object node, ArrayList sorted, HashSet visiting) {
        if (sorted.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList dependencies = (ArrayList) ((SimpleArrayMap) this.mWindow).getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                this.visitDependency(dependencies.get(i), sorted, visiting);
            }
        }
        visiting.remove(node);
        sorted.add(node);
    }

    public final PendingTask runOnExecutor(Callable callable) {
        // The lock on mDecor stops two concurrent callers from chaining onto the same tail.
        synchronized (this.mDecor) {
            // The callable is chained after the current tail. The tail is then replaced by a
            // continuation of the new task, so the next call waits for this one. The returned task
            // is the callable's own task, not the new tail.
            PendingTask task = ((PendingTask) this.mWindow).continueWith((Executor) this.mParent, new w3_2(this, 16, callable));
            this.mWindow = task.continueWith((Executor) this.mParent, new j6.c_2(29, this));
            return task;
        }
    }

    public final PendingTask runOnExecutorAsync(Callable callable) {
        synchronized (this.mDecor) {
            // Same chaining and tail update as runOnExecutor, but the callable is attached with
            // continueWithTask instead of continueWith.
            PendingTask task = ((PendingTask) this.mWindow).continueWithTask((Executor) this.mParent, new w3_2(this, 16, callable));
            this.mWindow = task.continueWith((Executor) this.mParent, new j6.c_2(29, this));
            return task;
        }
    }

    /**
     * Loads the bundle once and caches it in mDecor; later calls return the cache, including one
     * set by saveBundle.
     */
    public final Bundle loadBundleFromPrefs() {
        if ((Bundle) this.mDecor == null) {
            String stored = ((q3_2) this.mNavigationGuard).o().getString((String) this.mParent, null);
            if (stored != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray array = new JSONArray(stored);

                    for (int i = 0; i < array.length(); i++) {
                        try {
                            JSONObject object = array.getJSONObject(i);
                            String name = object.getString("n");
                            String type = object.getString("t");
                            byte kind = -1;
                            // A one-char string's hashCode equals its char code, so 'd' is 100,
                            // 'l' is 108 and 's' is 115. The equals check confirms the match, then
                            // kind 0 means String, 1 Double and 2 Long.
                            switch (type.hashCode()) {
                                case 100:
                                    if (type.equals("d")) {
                                        kind = 1;
                                    }
                                    break;
                                case 108:
                                    if (type.equals("l")) {
                                        kind = 2;
                                    }
                                    break;
                                case 115:
                                    if (type.equals("s")) {
                                        kind = 0;
                                    }
                            }

                            // Unknown type codes are logged and the entry is skipped, while the
                            // other entries are still read.
                            if (kind != 0) {
                                if (kind != 1) {
                                    if (kind != 2) {
                                        MeasurementLogger log = ((MeasurementRuntime) ((q3_2) this.mNavigationGuard).a).logger;
                                        MeasurementRuntime.checkInitialized(log);
                                        log.firstLevelChannel.logWithArg(type, "Unrecognized persisted bundle type. Type");
                                    } else {
                                        bundle.putLong(name, Long.parseLong(object.getString("v")));
                                    }
                                } else {
                                    bundle.putDouble(name, Double.parseDouble(object.getString("v")));
                                }
                            } else {
                                bundle.putString(name, object.getString("v"));
                            }
                        } catch (JSONException | NumberFormatException e) {
                            MeasurementLogger log = ((MeasurementRuntime) ((q3_2) this.mNavigationGuard).a).logger;
                            MeasurementRuntime.checkInitialized(log);
                            log.firstLevelChannel.logMessage("Error reading value from SharedPreferences. Value dropped");
                        }
                    }

                    this.mDecor = bundle;
                } catch (JSONException e) {
                    MeasurementLogger log = ((MeasurementRuntime) ((q3_2) this.mNavigationGuard).a).logger;
                    MeasurementRuntime.checkInitialized(log);
                    log.firstLevelChannel.logMessage("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }

            // Runs when the key is absent or parsing failed, and uses the default bundle in
            // mWindow, which may itself be null.
            if ((Bundle) this.mDecor == null) {
                this.mDecor = (Bundle) this.mWindow;
            }
        }

        return (Bundle) this.mDecor;
    }
}
