/*
 * Routes many unrelated Android, Material, font, menu, task and measurement callbacks through one
 * class. The `kind` field picks a branch and the untyped `delegate` holds the object each callback
 * works on. The constructors pair a kind with a delegate: kind 25 holds a side sheet, kind 17 a
 * one-count latch, and the int constructor builds a map or set. Most methods cast `delegate` to
 * their own type without checking `kind`, so an instance may only serve the callbacks that match
 * its delegate; a mismatch throws ClassCastException. The font methods form one chain: they pick
 * the closest entry with `selectBestMatch`, copy it to a temp file and load a Typeface from it.
 */
package app.compat;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.n0_2;
import androidx.appcompat.app.p0_2;
import androidx.appcompat.app.r0_2;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.PopupMenuAccess;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.k_2;

import com.google.android.material.behavior.SwipeDismissAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFabAccess;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.internal.f0_2;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.resources.CancelableFontCallback;
import com.google.android.material.sidesheet.SideSheetAccess;
import com.google.android.material.sidesheet.SideSheetBehavior;

import graphics.FontStyleResolver;
import graphics.TypefaceCompatCore;

import inject.ValueFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import measurement.ErrorEventListener;
import measurement.EventRecorder;
import measurement.LogChannel;
import measurement.MeasurementLogger;
import measurement.MeasurementRuntime;
import measurement.NetworkCallback;
import measurement.NetworkResultHandler;
import measurement.RuntimeComponent;

import reflect.ReflectionHelper;

import tasks.CancelListener;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.ResultContinuation;
import tasks.SuccessListener;

import view.ViewRegistry;

public class CompatDelegate extends AccessibilityNodeProviderCompat implements MenuBuilder.Callback, MenuPresenter.Callback, ValueFactory, NetworkCallback, ErrorEventListener, SuccessListener, FailureListener, CancelListener, f0_2, ViewUtils.OnApplyWindowInsetsListener, AccessibilityViewCommand, CancelableFontCallback.ApplyFont, ResultContinuation {
    /**
     * Static and volatile, so a reference written by one thread is seen by others without locking.
     */
    public static volatile CompatDelegate instance;
    /**
     * Only `onMenuModeChange`, `onMenuItemSelected`, `perform` and the int constructor read this;
     * every other method relies on the delegate's type alone.
     */
    public final int kind;
    /**
     * Final and shared by all callbacks of one instance; its runtime type must match whichever
     * methods are called, since each casts it directly.
     */
    public final Object delegate;

    /**
     * General constructor; the caller must pass a delegate of the type that the matching kind's
     * methods cast to.
     */
    public CompatDelegate(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Fixes kind 25; `getExtraOffset` and `getOffsetLimit` cast the delegate back to
     * SideSheetBehavior.
     */
    public CompatDelegate(SideSheetBehavior sheetBehavior) {
        this.kind = 25;
        this.delegate = sheetBehavior;
    }

    public CompatDelegate(FontResourcesParserCompat.FamilyResourceEntry familyEntry) {
        this.kind = 5;
        this.delegate = familyEntry;
    }

    /**
     * Parent width minus child width, clamped at zero; for example a parent of 1080 and a child of
     * 400 give 680, while a child of 1200 gives 0 rather than -120.
     */
    public final int getExtraOffset() {
        return Math.max(0, getOffsetLimit() - SideSheetAccess.childWidth((SideSheetBehavior) this.delegate));
    }

    /**
     * Reads a nested map: id to (attribute type to float array), and returns the first element.
     * Missing id, missing type, null array and empty array all give NaN, so callers can tell
     * "absent" from a real 0.
     */
    public final float getFloatAttribute(Object idAttr, String attrType) {
        Map attributes = (HashMap) ((HashMap) this.delegate).get(idAttr);
        if (attributes == null || !attributes.containsKey(attrType)) {
            return Float.NaN;
        }
        float[] floatAttr = (float[]) attributes.get(attrType);
        if (floatAttr == null) {
            return Float.NaN;
        }
        return floatAttr.length > 0 ? floatAttr[0] : Float.NaN;
    }

    public final int getOffsetLimit() {
        return SideSheetAccess.parentWidth((SideSheetBehavior) this.delegate);
    }

    /**
     * Always false, so no virtual-view action is ever handled here.
     */
    public boolean onTransact(int viewId, int action, Bundle testAction) {
        return false;
    }

    /**
     * The latch starts at one, so a single call from `onSuccess`, `onFailure` or `onCanceled`
     * releases any thread waiting on it.
     */
    public CompatDelegate() {
        this.kind = 17;
        this.delegate = new CountDownLatch(1);
    }

    /**
     * Calls the AssetManager's `addAssetPath` by reflection with the file's path and logs the
     * returned cookie; unboxing a null result into `intValue` would throw NullPointerException.
     */
    public static final int addAssetPath(final AssetManager assetManager, final File file) {
        final Integer cookie = (Integer) ReflectionHelper.callMethod(assetManager, "addAssetPath", Integer.class, String.class, file.getPath());
        final StringBuilder append = new StringBuilder(39).append("addAssetPath completed with ");
        final int intValue = cookie;
        Log.d("SplitCompat", append.append(intValue).toString());
        return intValue;
    }

    public final void setFailure(Exception e) {
        // The delegate must be a ResolvableFuture for this cast to succeed.
        ResolvableFuture future = (ResolvableFuture) this.delegate;
        // Only the first completion wins. If a value or failure is already set, the
        // future keeps it and listeners are not notified again.
        future.setException(e);
    }

    /**
     * Bit 0 of `score` selects a target weight of 400 or 700, and bit 1 asks for italic. The
     * distance is twice the weight gap plus 1 for an italic mismatch, so weight dominates and
     * italic only breaks ties. For example, score 3 targets weight 700 italic: weight 600 italic
     * scores 200, while weight 700 upright scores 1 and wins. With a strict `>`, the first of
     * equal scores is kept; an empty array returns null.
     */
    public static Object selectBestMatch(Object[] fonts, int score, FontStyleResolver resolver) {
        Object bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        final int targetWeight = (score & 1) == 0 ? 400 : 700;
        final boolean itatic = (score & 2) != 0;
        int length;
        for (final Object font : fonts) {
            // Doubling keeps every weight gap even, so the odd italic penalty can never tie with
            // or outweigh a one-unit weight difference.
            final int n = length = Math.abs(resolver.getWeight(font) - targetWeight) * 2;
            if (resolver.isItalic(font) != itatic) {
                length = n + 1;
            }
            if (bestMatch == null || bestScore > length) {
                bestMatch = font;
                bestScore = length;
            }
        }
        return bestMatch;
    }

    /**
     * Maps `level` 1 to 5 onto logger channels; 3 and any out-of-range value fall to the default
     * channel. For levels 2 and 5, `flagged` takes precedence over `marked`; for example, level 2
     * with both false gives secondLevelUnmarkedChannel. Each branch checks the runtime's logger is
     * initialized before reading the channel.
     */
    public final void logEvent(int level, String event, List params, boolean flagged, boolean marked) {
        int levelIndex = level - 1;
        LogChannel logger;
        if (levelIndex != 0) {
            if (levelIndex != 1) {
                if (levelIndex != 3) {
                    if (levelIndex != 4) {
                        MeasurementLogger analytics = ((MeasurementRuntime) ((RuntimeComponent) this.delegate).runtime).logger;
                        MeasurementRuntime.checkInitialized(analytics);
                        logger = analytics.defaultChannel;
                    } else if (flagged) {
                        MeasurementLogger analytics = ((MeasurementRuntime) ((RuntimeComponent) this.delegate).runtime).logger;
                        MeasurementRuntime.checkInitialized(analytics);
                        logger = analytics.fifthLevelFlaggedChannel;
                    } else if (!marked) {
                        MeasurementLogger analytics = ((MeasurementRuntime) ((RuntimeComponent) this.delegate).runtime).logger;
                        MeasurementRuntime.checkInitialized(analytics);
                        logger = analytics.fifthLevelUnmarkedChannel;
                    } else {
                        MeasurementLogger analytics = ((MeasurementRuntime) ((RuntimeComponent) this.delegate).runtime).logger;
                        MeasurementRuntime.checkInitialized(analytics);
                        logger = analytics.fifthLevelChannel;
                    }
                } else {
                    MeasurementLogger analytics = ((MeasurementRuntime) ((RuntimeComponent) this.delegate).runtime).logger;
                    MeasurementRuntime.checkInitialized(analytics);
                    logger = analytics.fourthLevelChannel;
                }
            } else if (flagged) {
                MeasurementLogger analytics = ((MeasurementRuntime) ((RuntimeComponent) this.delegate).runtime).logger;
                MeasurementRuntime.checkInitialized(analytics);
                logger = analytics.secondLevelFlaggedChannel;
            } else if (!marked) {
                MeasurementLogger analytics = ((MeasurementRuntime) ((RuntimeComponent) this.delegate).runtime).logger;
                MeasurementRuntime.checkInitialized(analytics);
                logger = analytics.secondLevelUnmarkedChannel;
            } else {
                MeasurementLogger analytics = ((MeasurementRuntime) ((RuntimeComponent) this.delegate).runtime).logger;
                MeasurementRuntime.checkInitialized(analytics);
                logger = analytics.secondLevelChannel;
            }
        } else {
            MeasurementLogger analytics = ((MeasurementRuntime) ((RuntimeComponent) this.delegate).runtime).logger;
            MeasurementRuntime.checkInitialized(analytics);
            logger = analytics.firstLevelChannel;
        }
        // Up to three parameters are passed along; any other count logs the bare message
        switch (params.size()) {
            case 1:
                logger.logWithArg(params.get(0), event);
                break;
            case 2:
                logger.logWithTwoArgs(params.get(0), params.get(1), event);
                break;
            case 3:
                // The three-argument form takes the event first, unlike the one- and two-argument
                // forms, which take it last.
                logger.logWithThreeArgs(event, params.get(0), params.get(1), params.get(2));
                break;
            default:
                logger.logMessage(event);
                break;
        }
    }

    /**
     * `onCanceled`, `onFailure` and `onSuccess` all count down the same latch, so a waiter wakes
     * whatever the task outcome is.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * Closing a submenu also closes its root menu, without closing all menus; the event is then
     * forwarded to the delegate's `q` callback when one is set.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        MenuPresenter.Callback listener = ((androidx.appcompat.widget.m_2) this.delegate).q;
        if (listener != null) {
            listener.onCloseMenu(menu, closeAll);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * Only kind 1 reacts. If the delegate's check passes, panel 108 is reported closed. Otherwise
     * panel 0 is prepared, and only if that succeeds is menu 108 reported opened.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        switch (this.kind) {
            case 1:
                if (((r0_2) this.delegate).c.a.q()) {
                    ((r0_2) this.delegate).d.onPanelClosed(108, menu);
                } else if (((r0_2) this.delegate).d.onPreparePanel(0, null, menu)) {
                    ((r0_2) this.delegate).d.onMenuOpened(108, menu);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Kind 1 always returns false. Kind 3 forwards the item to the popup menu's click listener, or
     * returns false if none is set. Any other kind casts the delegate to NavigationView, which
     * throws if it is not one, and returns false.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        if (this.kind != 1) {
            if (this.kind != 3) {
                ((NavigationView) delegate).getClass();
                return false;
            }
            PopupMenu.OnMenuItemClickListener listener = PopupMenuAccess.listener((PopupMenu) delegate);
            if (listener != null) {
                return listener.onMenuItemClick(item);
            }
            return false;
        }
        return false;
    }

    /**
     * Start padding of the extended FAB; it pairs with `getTrailingOffsetValue` for the end side.
     */
    @Override
    public final int getExtraOffsetValue() {
        return ExtendedFabAccess.paddingStart((ExtendedFloatingActionButton) this.delegate);
    }

    /**
     * Always yields null, whatever the task's outcome.
     */
    @Override
    public final Object then(PendingTask task) {
        return null;
    }

    /**
     * Reads the package name from a Context supplied by a nested ValueFactory; a null name is
     * rejected with NullPointerException rather than returned.
     */
    @Override
    public final Object get() {
        String packageName = ((Context) ((ValueFactory) delegate).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * Adds the system bottom inset, and maps the left and right insets to start and end by layout
     * direction, into the caller's padding snapshot, then applies it. For example, in RTL with a
     * right inset of 48, start grows by 48. The top is never changed, and the snapshot is mutated
     * in place.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding insetsSnapshot) {
        insetsSnapshot.bottom += windowInsets.getSystemWindowInsetBottom();
        WeakHashMap viewMap = ViewRegistry.weakViews;
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        int left = windowInsets.getSystemWindowInsetLeft();
        int right = windowInsets.getSystemWindowInsetRight();
        insetsSnapshot.start += (isRtl ? right : left);
        insetsSnapshot.end += (isRtl ? left : right);
        ViewCompat.setPaddingRelative(view, insetsSnapshot.start, insetsSnapshot.top, insetsSnapshot.end, insetsSnapshot.bottom);
        return windowInsets;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        switch (this.kind) {
            case 11: {
                ViewPager2 viewPager = (ViewPager2) view;
                k_2 delegate = (k_2) this.delegate;
                // Advances one page, but only when the pager takes user input.
                int nextItem = viewPager.getCurrentItem() + 1;
                ViewPager2 viewPager2 = delegate.e;
                if (viewPager2.isUserInputEnabled()) viewPager2.setCurrentItem(nextItem, true);
                // Returns true even when user input is disabled and the page does not change.
                return true;
            }
            // When the behavior allows dismissal, the view is pushed a full width off-screen and
            // made fully transparent. It moves left (negative offset) for swipe direction 0 in RTL
            // or direction 1 in LTR, and right otherwise; for example, width 300 in LTR with
            // direction 0 gives +300. The result reports whether dismissal happened.
            default: {
                boolean result = ((SwipeDismissBehavior) this.delegate).canSwipeDismissView(view);
                if (result) {
                    WeakHashMap viewMap = ViewRegistry.weakViews;
                    boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
                    int swipeDirection = SwipeDismissAccess.swipeDirection((SwipeDismissBehavior) this.delegate);
                    boolean direction = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl);
                    int width = view.getWidth();
                    if (direction) {
                        width = -width;
                    }
                    view.offsetLeftAndRight(width);
                    view.setAlpha(0.0f);
                    ((SwipeDismissBehavior) CompatDelegate.this.delegate).getClass();
                }
                return result;
            }
        }
    }

    /**
     * The delegate's own root menu `o` is ignored. For any other menu, the submenu's item id is
     * stored in `K` before forwarding to `q`, with false when no callback is set. A non-submenu
     * here fails the SubMenuBuilder cast.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        if (menu == ((androidx.appcompat.widget.m_2) this.delegate).o) {
            return false;
        }
        ((androidx.appcompat.widget.m_2) this.delegate).K = ((SubMenuBuilder) menu).getItem().getItemId();
        return ((androidx.appcompat.widget.m_2) this.delegate).q != null ? ((androidx.appcompat.widget.m_2) this.delegate).q.onOpenSubMenu(menu) : false;
    }

    /**
     * Only a null or empty event name is accepted; a named event throws IllegalStateException.
     * Otherwise an "_err" event with origin "auto" is recorded at the current wall-clock time.
     */
    @Override
    public final void onErrorEvent(String event, Bundle params) {
        if (!TextUtils.isEmpty(event)) {
            ((EventRecorder) this.delegate).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((MeasurementRuntime) ((EventRecorder) CompatDelegate.this.delegate).runtime).clock.getClass();
        long tick = System.currentTimeMillis();
        ((EventRecorder) this.delegate).recordEvent("auto", "_err", params, true, true, tick);
    }

    /**
     * Measured width minus twice the collapsed padding plus the start and end padding; for example
     * 200 - 2*16 + 12 + 20 = 200.
     */
    @Override
    public final int getTotalWidth() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.delegate;
        return extendedFloatingActionButton.getMeasuredWidth() - ExtendedFabAccess.collapsedPadding(extendedFloatingActionButton) * 2 + ExtendedFabAccess.paddingStart(extendedFloatingActionButton) + ExtendedFabAccess.paddingEnd(extendedFloatingActionButton);
    }

    @Override
    public final int getTotalHeight() {
        return ((ExtendedFloatingActionButton) this.delegate).getMeasuredHeight();
    }

    /**
     * Forwards every argument unchanged to the delegate's result handler.
     */
    @Override
    public final void onNetworkResult(String event, int status, Throwable error, byte[] body, Map headers) {
        ((NetworkResultHandler) this.delegate).handleResult(event, status, error, body, headers);
    }

    @Override
    public final int getTrailingOffsetValue() {
        return ExtendedFabAccess.paddingEnd((ExtendedFloatingActionButton) this.delegate);
    }

    /**
     * Only the collapsed state's typeface is updated by this callback.
     */
    @Override
    public final void apply(Typeface typeface) {
        CollapsingTextHelper textDirectionHeuristicsHelper = (CollapsingTextHelper) this.delegate;
        textDirectionHeuristicsHelper.setCollapsedTypeface(typeface);
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        // Both dimensions are -2, which is WRAP_CONTENT.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * No virtual node tree is exposed, so the host view's own node is used.
     */
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int arg) {
        return null;
    }

    /**
     * Picks the closest file entry for `style`, loads it and caches it under a key built from
     * resource id, file name and style. It then reads the Typeface's hidden native handle by
     * reflection and maps that handle to the family in the delegate, which must be the
     * ConcurrentHashMap built for kind 6.
     */
    public Typeface createTypefaceFromFamily(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry fontFamily, Resources resources, int style) {
        FontResourcesParserCompat.FontFileResourceEntry bestFont = (FontResourcesParserCompat.FontFileResourceEntry) selectBestMatch(fontFamily.getEntries(), style, new p0_2(6, CompatDelegate.this));
        if (bestFont == null) {
            return null;
        }
        Typeface typeface = TypefaceCompatCore.impl.createTypefaceFromResource(context, resources, bestFont.getResourceId(), bestFont.getFileName(), style);
        if (typeface != null) {
            TypefaceCompatCore.typefaceCache.store(TypefaceCompatCore.createCacheKey(resources, bestFont.getResourceId(), bestFont.getFileName(), 0, style), typeface);
        }
        // Remember which family backs the native typeface handle
        long n = 0;
        if (typeface != null) {
            try {
                Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                n = ((Number) field.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            } catch (IllegalAccessException e2) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e2);
            }
        }
        // A zero handle means the load failed or reflection failed, so nothing is mapped; the
        // typeface is still returned.
        if (n != 0) ((ConcurrentHashMap) this.delegate).put(Long.valueOf(n), fontFamily);
        return typeface;
    }

    /**
     * An empty array gives null. Otherwise the best match's URI is opened and its stream turned
     * into a Typeface. An IOException gives null, and the stream is closed on every path.
     */
    public Typeface createTypefaceFromFiles(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        if (fonts.length < 1) return null;
        FontsContractCompat.FontInfo bestFont = findBestFont(style, fonts);
        InputStream stream = null;
        try {
            stream = context.getContentResolver().openInputStream(bestFont.getUri());
            return createTypefaceFromStream(context, stream);
        } catch (IOException ignored) {
            return null;
        } finally {
            TypefaceCompatUtil.closeQuietly(stream);
        }
    }

    /**
     * The stream is copied to a temp file so Typeface can load from a path. A failed copy or a
     * RuntimeException yields null, and the temp file is deleted in every case.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream is) {
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) return null;
        try {
            return TypefaceCompatUtil.copyToFile(file, is) ? Typeface.createFromFile(file.getPath()) : null;
        } catch (RuntimeException ignored) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Same temp-file flow as the stream variant, but the bytes come from the resource `id`.
     */
    public Typeface createTypefaceFromResource(Context context, Resources res, int id, String path, int style) {
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) return null;
        try {
            return TypefaceCompatUtil.copyToFile(file, res, id) ? Typeface.createFromFile(file.getPath()) : null;
        } catch (RuntimeException ignored) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * `desiredWeight` is passed straight through as the style bits, so bit 0 picks bold and bit 1
     * picks italic.
     */
    public FontsContractCompat.FontInfo findBestFont(int desiredWeight, FontsContractCompat.FontInfo[] entries) {
        return (FontsContractCompat.FontInfo) selectBestMatch(entries, desiredWeight, new n0_2(6, CompatDelegate.this));
    }

    public AccessibilityNodeInfoCompat findFocus(int arg) {
        return null;
    }

    /**
     * Kind 8 stores the provider object from `getProvider()`, kind 4 a HashMap for
     * `getFloatAttribute`, kind 6 a ConcurrentHashMap for the typeface-handle registry, and every
     * other kind an empty HashSet.
     */
    public CompatDelegate(int kind) {
        this.kind = kind;
        // The backing store depends on the kind
        switch (kind) {
            case 8:
                this.delegate = getProvider();
                break;
            case 4:
                this.delegate = new HashMap();
                break;
            case 6:
                this.delegate = new ConcurrentHashMap();
                break;
            default:
                this.delegate = new HashSet();
                break;
        }
    }
}
