/*
 * Feeds a RecyclerView from one list in one of two modes, chosen by the type field. Mode 0 shows
 * blocklist entries (BwEntry) in BwViewHolder rows, and any other value shows call records
 * (CallRecord) in PhoneHistoryHolder rows. onCreateViewHolder picks the holder class from that
 * same field and ignores viewType. onBindViewHolder casts both the holder and the list element to
 * the matching classes, so the list contents must agree with type. Binding fills the row's text
 * and status icon. Blocklist rows also get click listeners that open the row's popup menu and a
 * long-click listener, while call rows get their date rewritten into a localized today, yesterday
 * or full form.
 */
package app.clipboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callfilter.app.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import database.BwEntry;
import database.CallRecord;

import app.recent.PhoneHistoryHolder;

public final class BwListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mode switch fixed at construction: 0 gives blocklist rows, and any other value gives
     * call-history rows.
     */
    public final int type;
    /**
     * The element class must match type: BwEntry for 0, CallRecord otherwise. A mismatch fails
     * with ClassCastException during binding. The constructor stores the caller's list reference
     * as given.
     */
    public List items;

    public BwListAdapter(int type, List items) {
        this.type = type;
        // Both branches run the same null check and assignment, so the mode has no effect on
        // construction. A null list throws after type is already set.
        if (type != 1) {
            Intrinsics.checkNotNullParameter(items, "list");
            this.items = items;
            return;
        }
        Intrinsics.checkNotNullParameter(items, "list");
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both modes report the full list size, so every element becomes exactly one row.
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Any failure while binding, including a date string that does not parse, is caught below
        // and rethrown unchanged. A bad record therefore aborts the bind after the earlier views
        // of that row were already updated.
        try {
            String todayString;
            switch (this.type) {
                case 0:
                    BwViewHolder bwViewHolder = (BwViewHolder) holder;
                    BwEntry bw = (BwEntry) this.items.get(i);
                    Intrinsics.checkNotNullParameter(bw, "bw");
                    TextView phoneView = bwViewHolder.phoneView;
                    if (phoneView != null) {
                        phoneView.setText(bw.phone);
                    }
                    Context context = phoneView != null ? phoneView.getContext() : null;
                    // An empty name is overwritten in the entry object itself, so the placeholder
                    // stays in the shared list and later binds treat it as the entry's name. The
                    // replacement needs a context, which is available only when the phone view was
                    // found.
                    if (Intrinsics.areEqual(bw.name, "") && context != null) {
                        String string = context.getString(R.string.sBwNameNotDef);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.sBwNameNotDef)");
                        bw.name = string;
                    }
                    TextView nameView = bwViewHolder.nameView;
                    if (nameView != null) {
                        nameView.setText(bw.name);
                    }
                    ImageView statusView = bwViewHolder.statusView;
                    int mType = bw.type;
                    // Type 1 shows the negative icon and type 2 the positive one; any other value
                    // leaves whatever image the view already held.
                    if (mType != 1) {
                        if (mType == 2 && statusView != null) {
                            statusView.setImageResource(R.drawable.ic_positive);
                        }
                    } else if (statusView != null) {
                        statusView.setImageResource(R.drawable.ic_negative);
                    }
                    // Codes 0 to 4 tag the listeners for the row, menu button, phone, name and
                    // action button. RowClickListener opens the same menu for each code, anchored
                    // on the view that was tapped.
                    RowClickListener rowListener = new RowClickListener(bwViewHolder, bw, 0);
                    View view = bwViewHolder.itemView;
                    view.setOnClickListener(rowListener);
                    ImageButton menuButton = bwViewHolder.menuButton;
                    if (menuButton != null) {
                        menuButton.setOnClickListener(new RowClickListener(bwViewHolder, bw, 1));
                    }
                    if (phoneView != null) {
                        phoneView.setOnClickListener(new RowClickListener(bwViewHolder, bw, 2));
                    }
                    if (nameView != null) {
                        nameView.setOnClickListener(new RowClickListener(bwViewHolder, bw, 3));
                    }
                    Button mButtonPhone = bwViewHolder.actionButton;
                    if (mButtonPhone != null) {
                        mButtonPhone.setOnClickListener(new RowClickListener(bwViewHolder, bw, 4));
                    }
                    // A long press anywhere on the row goes to CopyNumberListener, built with this
                    // holder and the context, which is null when the phone view was not found.
                    view.setOnLongClickListener(new CopyNumberListener(bwViewHolder, context, 0));
                    return;
                default:
                    PhoneHistoryHolder recentHolder = (PhoneHistoryHolder) holder;
                    CallRecord phoneClass = (CallRecord) this.items.get(i);
                    Intrinsics.checkNotNullParameter(phoneClass, "phoneClass");
                    String mType2 = phoneClass.type;
                    ImageView statusView2 = recentHolder.statusView;
                    // Switches on hashCode and then checks equals. For a one-character string the
                    // hash is its char code, so "0" hashes to 48 and "6" to 54, and the equals
                    // checks reject other strings with the same hash. "0" and "3" give the
                    // question icon, "1" and "2" the negative icon, and "4" to "6" the positive
                    // icon. Any other type leaves the icon untouched.
                    switch (mType2.hashCode()) {
                        case 48:
                            if (!mType2.equals("0")) {
                                break;
                            }
                            if (statusView2 != null) {
                                statusView2.setImageResource(R.drawable.ic_question);
                            }
                            break;
                        case 49:
                            if (!mType2.equals("1")) {
                                break;
                            }
                            if (statusView2 != null) {
                                statusView2.setImageResource(R.drawable.ic_negative);
                            }
                            break;
                        case 50:
                            if (!mType2.equals("2")) {
                                break;
                            }
                            if (statusView2 != null) {
                                statusView2.setImageResource(R.drawable.ic_negative);
                            }
                            break;
                        case 51:
                            if (!mType2.equals("3")) {
                                break;
                            }
                            if (statusView2 != null) {
                                statusView2.setImageResource(R.drawable.ic_question);
                            }
                            break;
                        case 52:
                            if (!mType2.equals("4")) {
                                break;
                            }
                            if (statusView2 != null) {
                                statusView2.setImageResource(R.drawable.ic_positive);
                            }
                            break;
                        case 53:
                            if (!mType2.equals("5")) {
                                break;
                            }
                            if (statusView2 != null) {
                                statusView2.setImageResource(R.drawable.ic_positive);
                            }
                            break;
                        case 54:
                            if (!mType2.equals("6")) {
                                break;
                            }
                            if (statusView2 != null) {
                                statusView2.setImageResource(R.drawable.ic_positive);
                            }
                            break;
                    }
                    TextView phoneView2 = recentHolder.phoneView;
                    if (phoneView2 != null) {
                        phoneView2.setText(phoneClass.phone);
                    }
                    Context context2 = phoneView2 != null ? phoneView2.getContext() : null;
                    // Without a context, both the today and yesterday words fall back to empty
                    // strings.
                    if (context2 == null || (todayString = context2.getString(R.string.sRecentToday)) == null) {
                        todayString = "";
                    }
                    String yesterdayString = "";
                    if (context2 != null) {
                        String yesterdayText = context2.getString(R.string.sRecentYesterday);
                        if (yesterdayText != null) {
                            yesterdayString = yesterdayText;
                        }
                    }
                    String todayPrefix = todayString.concat(",");
                    // The stored date must follow the dd.MM.yyyy H:mm pattern parsed below. The
                    // holder's todayDate and yesterdayDate strings are searched inside it as plain
                    // substrings.
                    String dateString = phoneClass.date;
                    // swap today's and yesterday's date for the localized words
                    String createdAtDate = dateString.replace(recentHolder.todayDate, todayPrefix).replace(recentHolder.yesterdayDate, yesterdayString.concat(","));
                    // Parsing uses the untouched dateString, not the rewritten one, so the
                    // localized words never reach the parser. A string that does not fit the
                    // pattern throws ParseException.
                    Date mDate = new SimpleDateFormat("dd.MM.yyyy H:mm", Locale.getDefault()).parse(dateString);
                    // An unchanged string means neither today's nor yesterday's date occurred in
                    // it, so the full date and time are reformatted with the dateTimeFormat
                    // resource pattern.
                    if (Intrinsics.areEqual(createdAtDate, dateString)) {
                        if (context2 != null) {
                            createdAtDate = new SimpleDateFormat(context2.getString(R.string.dateTimeFormat), Locale.getDefault()).format(mDate != null ? mDate : new Date());
                            Intrinsics.checkNotNullExpressionValue(createdAtDate, "SimpleDateFormat(context\u2026format(dateObj ?: Date())");
                        }
                    } else {
                        // Otherwise the substitution put a localized word at the front. The text
                        // is rebuilt as that word, a comma and space, and the parsed time in the
                        // timeFormat pattern, dropping the raw remainder. A record from today thus
                        // shows only the today word and its formatted time.
                        if (createdAtDate.startsWith(todayString) && context2 != null) {
                            createdAtDate = todayString + ", " + new SimpleDateFormat(context2.getString(R.string.timeFormat), Locale.getDefault()).format(mDate != null ? mDate : new Date());
                        }
                        // This check runs after the today check and independently of it, so either
                        // rebuild can apply.
                        if (createdAtDate.startsWith(yesterdayString) && context2 != null) {
                            createdAtDate = yesterdayString + ", " + new SimpleDateFormat(context2.getString(R.string.timeFormat), Locale.getDefault()).format(mDate != null ? mDate : new Date());
                        }
                    }
                    TextView dateTimeView = recentHolder.dateTimeView;
                    if (dateTimeView != null) {
                        dateTimeView.setText(createdAtDate);
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; the holder class follows the adapter mode, matching the casts in
        // onBindViewHolder. The parent must be a RecyclerView, because both holder constructors
        // are handed one through a cast.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
                return new BwViewHolder(inflater, (RecyclerView) parent, this);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                Intrinsics.checkNotNullExpressionValue(inflater2, "inflater");
                return new PhoneHistoryHolder(inflater2, (RecyclerView) parent, this);
        }
    }

    // passes the date parse failure on without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the caught object itself is thrown, whether
        // checked or not. At the call site T is inferred as RuntimeException, so no throws clause
        // is needed there.
        throw (T) thrown;
    }
}
