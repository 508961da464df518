package g;

import android.content.Context;
import androidx.appcompat.view.SupportActionModeWrapper;

/* Stand-in for an AndroidX internal that the library does not expose (SupportActionModeWrapper, keeping the mode it wraps in b) */
public final class g_2 extends SupportActionModeWrapper {
    public final b_2 b;

    public g_2(Context context, b_2 mode) {
        super(context, mode);
        this.b = mode;
    }
}
