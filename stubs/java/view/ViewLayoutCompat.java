package view;

import android.view.View;
import androidx.core.view.ViewCompat;

/* Stand-in for an AndroidX internal that the library does not expose (ViewCompat statics under R8's name) */
public final class ViewLayoutCompat {
    private ViewLayoutCompat() {
    }

    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        ViewCompat.setPaddingRelative(view, start, top, end, bottom);
    }
}
