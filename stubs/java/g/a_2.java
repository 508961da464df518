package g;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

/* Stand-in for an AndroidX internal that the library does not expose (AppCompat's ActionMode.Callback, with the names R8 gave its methods) */
public interface a_2 {
    boolean a(b_2 mode, MenuBuilder menu);

    void b(b_2 mode);

    boolean c(b_2 mode, MenuBuilder menu);

    boolean e(b_2 mode, MenuItem item);
}
