/*
 * Holds the views of one recent-call row, found once in activity_row_recent so RecentAdapter can
 * fill them on each bind. It also keeps the dd.MM.yyyy strings for today and yesterday that the
 * adapter replaces in each record's date.
 */
package app.recent;

import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callfilter.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RecentRowHolder extends RecyclerView.ViewHolder {

    public final TextView phoneView;

    public final TextView nameView;

    public final TextView typeView;

    public final ImageView statusView;

    public final ImageButton deleteButton;

    public final TextView dateView;

    public final ImageView wifiIcon;

    public final String todayDate;

    public final String yesterdayDate;

    public final RecentAdapter adapter;


    public RecentRowHolder(LayoutInflater layoutInflater, RecyclerView recyclerView, RecentAdapter recentAdapter) {
        // The row is not attached here; the RecyclerView adds it when laying out.
        super(layoutInflater.inflate(R.layout.activity_row_recent,
                recyclerView,
                false));
        this.adapter = recentAdapter;
        // Both dates are fixed when the holder is made, so a holder reused after midnight compares
        // against the old days; yesterday is exactly 24 hours earlier.
        this.yesterdayDate = new SimpleDateFormat("dd.MM.yyyy",
                Locale.getDefault()).format(new Date(System
                .currentTimeMillis() - (60 * 60 * 24 * 1000)));
        this.todayDate = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date());
        // findViewById returns null for an id absent from the layout, which is why the adapter
        // checks each view before use.
        this.phoneView = (TextView) this.itemView.findViewById(R.id.textView_phone);
        this.nameView = (TextView) this.itemView.findViewById(R.id.textView_name);
        this.typeView = (TextView) this.itemView.findViewById(R.id.textView_type);
        this.statusView = (ImageView) this.itemView.findViewById(R.id.imageView_status);
        this.dateView = (TextView) this.itemView.findViewById(R.id.textView_date);
        this.deleteButton = (ImageButton) this.itemView.findViewById(R.id.imageButton);
        this.wifiIcon = (ImageView) this.itemView.findViewById(R.id.imageView2);
    }

    public static final int DEFAULT_FLAG = 0;
}
