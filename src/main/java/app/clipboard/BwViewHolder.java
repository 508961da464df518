package app.clipboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j1_2;

import callfilter.app.R;

import checks.NullChecks;

import listeners.BwMenuListener;

import menu.MenuModel;
import menu.PopupPresenter;

import model.BwEntry;

import popup.RowPopupMenu;

import support.MenuXmlInflater;

/**
 * Holds the views of one bw_row layout; any view missing from the layout stays null and is skipped
 * when binding.
 */
public final class BwViewHolder extends j1_2 {
    public static final int ROW_TYPE = 0;
    public final Button actionButton;
    public final BwListAdapter adapter;
    public final TextView nameView;
    public final ImageButton menuButton;
    public final TextView phoneView;
    public final ImageView statusView;

    public BwViewHolder(LayoutInflater inflater, RecyclerView parent, BwListAdapter adapter) {
        super(inflater.inflate(R.layout.bw_row, parent, false));
        NullChecks.checkParameter(parent, "parent");
        NullChecks.checkParameter(adapter, "adapter");
        View view = this.a;
        this.adapter = adapter;
        this.phoneView = (TextView) view.findViewById(R.id.textView_phone);
        this.nameView = (TextView) view.findViewById(R.id.textView_name);
        this.statusView = (ImageView) view.findViewById(R.id.imageView_status);
        this.menuButton = (ImageButton) view.findViewById(R.id.imageButton);
        this.actionButton = (Button) view.findViewById(R.id.button);
    }

    /**
     * Opens the list menu anchored to the clicked view; nothing is shown when the menu button, and
     * so the context, is missing.
     */
    public final void showMenu(View view, BwEntry bw) {
        ImageButton imgBtn;
        Context context;
        RowPopupMenu popup;
        imgBtn = this.menuButton;
        if (imgBtn != null) {
            context = imgBtn.getContext();
        } else {
            context = null;
        }
        if (context != null) {
            popup = new RowPopupMenu(context, view);
        } else {
            popup = null;
        }
        if (popup != null) {
            new MenuXmlInflater((Context) popup.context).inflate(R.menu.bl_list_menu, (MenuModel) popup.menu);
        }
        if (popup != null) {
            popup.listener = new BwMenuListener(view, this, bw, 1);
        }
        if (popup != null) {
            PopupPresenter presenter = (PopupPresenter) popup.presenter;
            // A menu already showing is not shown again; without an anchor showing throws
            // IllegalStateException.
            if (!presenter.isShowing()) {
                if (presenter.anchor == null) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                presenter.showAt(0, 0, false, false);
            }
        }
    }
}
