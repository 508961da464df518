package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/* Stand-in for an AndroidX internal that the library does not expose (ActionMenuPresenter): its callback (q), menu (o) and open submenu id (K) */
public final class m_2 {
    public MenuPresenter.Callback q;
    public MenuBuilder o;
    public int K;
}
