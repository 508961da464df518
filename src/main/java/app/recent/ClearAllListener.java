/*
 * Handles confirmation of the clear-recent dialog. It deletes every row of the RecentCalls table
 * through a fresh CallDatabaseHelper, then calls the fragment's onResume and shows a short toast.
 */
package app.recent;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import callfilter.app.R;
import callfilter.app.ui.recent.RecentFragment;

import database.CallDatabaseHelper;

public final class ClearAllListener implements DialogInterface.OnClickListener {

    public final RecentFragment fragment;

    public ClearAllListener(RecentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RecentFragment fragment = this.fragment;
        Context context = fragment.getContext();
        if (context != null) {
            CallDatabaseHelper helper = new CallDatabaseHelper(context);
            // Passing null for the where clause and its arguments removes all rows.
            helper.getWritableDatabase().delete("RecentCalls",
                    null,
                    null);
            helper.close();
        }
        // Runs even when there was no context and nothing was deleted.
        fragment.onResume();
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.recentHaveBeenDeleted),
                Toast.LENGTH_SHORT).show();
    }
}
