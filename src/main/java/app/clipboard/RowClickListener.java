package app.clipboard;

import android.view.View;

import checks.NullChecks;

import model.BwEntry;

/**
 * Click handler for one BwEntry row; position records which control created it.
 */
public final class RowClickListener implements View.OnClickListener {
    public final BwViewHolder row;
    public final BwEntry entry;
    public final int position;

    public RowClickListener(BwViewHolder row, BwEntry entry, int position) {
        this.position = position;
        this.row = row;
        this.entry = entry;
    }

    /**
     * Every position opens the same row menu anchored to the clicked view; the switch only repeats
     * the null checks.
     */
    @Override
    public final void onClick(View view) {
        int i = this.position;
        BwEntry entry = this.entry;
        BwViewHolder row = this.row;
        switch (i) {
            case 0:
                NullChecks.checkParameter(row, "this$0");
                NullChecks.checkParameter(entry, "$bw");
                NullChecks.checkExpression(view, "it");
                row.showMenu(view, entry);
                return;
            case 1:
                NullChecks.checkParameter(row, "this$0");
                NullChecks.checkParameter(entry, "$bw");
                NullChecks.checkExpression(view, "it");
                row.showMenu(view, entry);
                return;
            case 2:
                NullChecks.checkParameter(row, "this$0");
                NullChecks.checkParameter(entry, "$bw");
                NullChecks.checkExpression(view, "it");
                row.showMenu(view, entry);
                return;
            case 3:
                NullChecks.checkParameter(row, "this$0");
                NullChecks.checkParameter(entry, "$bw");
                NullChecks.checkExpression(view, "it");
                row.showMenu(view, entry);
                return;
            default:
                NullChecks.checkParameter(row, "this$0");
                NullChecks.checkParameter(entry, "$bw");
                NullChecks.checkExpression(view, "it");
                row.showMenu(view, entry);
                return;
        }
    }
}
