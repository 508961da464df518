package g;

import androidx.appcompat.view.ActionMode;

/* Stand-in for an AndroidX internal that the library does not expose (AppCompat's ActionMode under R8's name) */
public abstract class b_2 extends ActionMode {
}
