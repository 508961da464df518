/*
 * Adds the recent-calls toolbar menu and shows a confirmation dialog when its clearAll item is
 * chosen. The dialog's OK button runs a ClearAllListener for the fragment, while Cancel passes no
 * listener and only closes the dialog.
 */
package app.recent;

import android.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import callfilter.app.R;
import callfilter.app.ui.recent.RecentFragment;

import androidx.core.view.MenuProvider;

public final class RecentMenuProvider implements MenuProvider {
    public final RecentFragment fragment;

    public RecentMenuProvider(RecentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.recent_list_toolbar_menu, menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.clearAll) {
            RecentFragment fragment = this.fragment;
            (new AlertDialog.Builder(fragment.getContext())).setTitle(fragment.getString(R.string.recentClearTitle)).setMessage(fragment.getString(R.string.recentClearText)).setPositiveButton(android.R.string.ok, new ClearAllListener(fragment)).setNegativeButton(android.R.string.cancel, null).setIcon(android.R.drawable.ic_dialog_alert).show();
            // Returning true marks the item as handled; other items return false so the host can
            // handle them.
            return true;
        }
        return false;
    }

}
