package androidx.appcompat.app;

import android.view.Window;
import androidx.appcompat.widget.Toolbar;

/* Stand-in for an AndroidX internal that the library does not expose (ToolbarActionBar): its toolbar (c.a) and window callback (d) */
public final class r0_2 {
    public final Decor c;
    public final Window.Callback d;

    public r0_2(Toolbar toolbar, Window.Callback callback) {
        this.c = new Decor(toolbar);
        this.d = callback;
    }

    public static final class Decor {
        public final Host a;

        Decor(Toolbar toolbar) {
            this.a = new Host(toolbar);
        }
    }

    public static final class Host {
        private final Toolbar toolbar;

        Host(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the overflow menu shows. */
        public boolean q() {
            return toolbar.isOverflowMenuShowing();
        }
    }
}
