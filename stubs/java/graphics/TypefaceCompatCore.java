package graphics;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;
import app.compat.CompatDelegate;

/* Stand-in for an AndroidX internal that the library does not expose (TypefaceCompat's private statics): the loader and the cache of typefaces loaded from resources */
public final class TypefaceCompatCore {
    public static final CompatDelegate impl = new CompatDelegate(6);
    public static final Cache typefaceCache = new Cache();

    private TypefaceCompatCore() {
    }

    public static final class Cache {
        private final LruCache<String, Typeface> cache = new LruCache<>(16);

        public void store(String key, Typeface typeface) {
            cache.put(key, typeface);
        }
    }

    public static String createCacheKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
