package app.recent;

import android.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import callfilter.app.R;
import callfilter.app.ui.recent.RecentFragment;

import l0.t_2;

public final class RecentMenuProvider implements t_2 {
    public final RecentFragment fragment;

    public RecentMenuProvider(RecentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.recent_list_toolbar_menu, menu);
    }

    @Override
    public final boolean c(MenuItem menuItem) {
        // Only the clear-all item is handled here; returning false lets other menu items reach
        // other handlers.
        if (menuItem.getItemId() == R.id.clearAll) {
            RecentFragment fragment = this.fragment;
            (new AlertDialog.Builder(fragment.m())).setTitle(fragment.p(R.string.recentClearTitle)).setMessage(fragment.p(R.string.recentClearText)).setPositiveButton(android.R.string.ok, new ClearAllListener(fragment)).setNegativeButton(android.R.string.cancel, null).setIcon(android.R.drawable.ic_dialog_alert).show();
            return true;
        }
        return false;
    }

}
