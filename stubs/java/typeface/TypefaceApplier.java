package typeface;

import android.graphics.Typeface;

/* Stand-in for a Material Components internal that the library does not expose (CancelableFontCallback.ApplyFont) */
public interface TypefaceApplier {
    void applyTypeface(Typeface typeface);
}
