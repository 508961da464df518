/*
 * Holds the views of one blocklist row inflated from bw_row and opens that row's popup menu. The
 * constructor looks up each child view once, and any id missing from the layout leaves its field
 * null, which is why the adapter null-checks every field. showMenu is called from the row's click
 * listeners with the tapped view and the row's entry, and it hands menu item clicks on to
 * MultiActionHandler.
 */
package app.clipboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.PopupMenu;

import callfilter.app.R;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.MultiActionHandler;

import database.BwEntry;

public final class BwViewHolder extends RecyclerView.ViewHolder {
    /**
     * Equals the adapter type value that selects this holder class.
     */
    public static final int ROW_TYPE = 0;
    public final Button actionButton;
    public final BwListAdapter adapter;
    public final TextView nameView;
    public final ImageButton menuButton;
    public final TextView phoneView;
    public final ImageView statusView;

    public BwViewHolder(LayoutInflater inflater, RecyclerView parent, BwListAdapter adapter) {
        // Inflating with attachToRoot set to false lets the RecyclerView attach the row itself.
        super(inflater.inflate(R.layout.bw_row, parent, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        View view = this.itemView;
        this.adapter = adapter;
        this.phoneView = (TextView) view.findViewById(R.id.textView_phone);
        this.nameView = (TextView) view.findViewById(R.id.textView_name);
        this.statusView = (ImageView) view.findViewById(R.id.imageView_status);
        this.menuButton = (ImageButton) view.findViewById(R.id.imageButton);
        this.actionButton = (Button) view.findViewById(R.id.button);
    }

    public final void showMenu(View view, BwEntry bw) {
        ImageButton imgBtn;
        Context context;
        PopupMenu popup;
        imgBtn = this.menuButton;
        // The popup's context comes from the menu button, not from the tapped view, so if that
        // button is absent no menu opens for any click on the row.
        if (imgBtn != null) {
            context = imgBtn.getContext();
        } else {
            context = null;
        }
        if (context != null) {
            // Anchored on the view that was tapped, so the menu opens beside it.
            popup = new PopupMenu(context, view);
        } else {
            popup = null;
        }
        if (popup != null) {
            popup.inflate(R.menu.bl_list_menu);
        }
        if (popup != null) {
            // Menu item clicks go to MultiActionHandler along with the anchor view, this holder,
            // the entry and code 1.
            popup.setOnMenuItemClickListener(new MultiActionHandler(view, this, bw, 1));
        }
        if (popup != null) {
            popup.show();
        }
    }
}
