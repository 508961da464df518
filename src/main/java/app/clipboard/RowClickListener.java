/*
 * Click handler shared by the views of one blocklist row. The adapter builds one per view, each
 * carrying the row's holder, its entry and a code.
 */
package app.clipboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import database.BwEntry;

public final class RowClickListener implements View.OnClickListener {
    public final BwViewHolder row;
    public final BwEntry entry;
    /**
     * A code set by the adapter, not an adapter position: 0 for the row, 1 for the menu button, 2
     * for the phone, 3 for the name and 4 for the action button.
     */
    public final int position;

    public RowClickListener(BwViewHolder row, BwEntry entry, int position) {
        this.position = position;
        this.row = row;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        BwEntry entry = this.entry;
        BwViewHolder row = this.row;
        // Every code, including any value above 4, takes the same path: showMenu anchored on the
        // clicked view. The popup therefore appears beside whichever of the row's views was
        // tapped, always for this row's entry.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(row, "this$0");
                Intrinsics.checkNotNullParameter(entry, "$bw");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                row.showMenu(view, entry);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(row, "this$0");
                Intrinsics.checkNotNullParameter(entry, "$bw");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                row.showMenu(view, entry);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(row, "this$0");
                Intrinsics.checkNotNullParameter(entry, "$bw");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                row.showMenu(view, entry);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(row, "this$0");
                Intrinsics.checkNotNullParameter(entry, "$bw");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                row.showMenu(view, entry);
                return;
            default:
                Intrinsics.checkNotNullParameter(row, "this$0");
                Intrinsics.checkNotNullParameter(entry, "$bw");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                row.showMenu(view, entry);
                return;
        }
    }
}
