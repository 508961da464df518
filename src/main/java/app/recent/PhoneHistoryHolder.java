/*
 * Holds the views of one phone-history row inflated from row_phone_history, along with today's and
 * yesterday's dates as dd.MM.yyyy strings fixed when the holder is created.
 */
package app.recent;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clipboard.BwListAdapter;

import callfilter.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PhoneHistoryHolder extends RecyclerView.ViewHolder {

    public final TextView phoneView;

    public final TextView dateTimeView;

    public final ImageView statusView;

    public final String todayDate;

    public final String yesterdayDate;

    public PhoneHistoryHolder(LayoutInflater layoutInflater, RecyclerView recyclerView, BwListAdapter bwListAdapter) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        super(layoutInflater.inflate(R.layout.row_phone_history, recyclerView, false));
        // Yesterday is now minus exactly 24 hours, which can differ from the previous calendar day
        // across a daylight-saving change; neither date is refreshed later.
        this.yesterdayDate = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() - (24 * 60 * 60 * 1000)));
        this.todayDate = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date());
        this.phoneView = (TextView) this.itemView.findViewById(R.id.phone);
        this.dateTimeView = (TextView) this.itemView.findViewById(R.id.dateTime);
        this.statusView = (ImageView) this.itemView.findViewById(R.id.status);
    }

}
