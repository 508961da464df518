/*
 * Binds call-history records to RecyclerView rows. For each CallRecord it picks a status icon from
 * record.type and shows either a contact name found for the number or the number itself. It
 * rewrites the stored date as a today or yesterday label plus time, or as a full formatted date.
 * It builds a category label from the characters of record.typeData and attaches delete and
 * long-press listeners. Labels and formats come from resources through the phone view's context.
 * Binding can change record.type and record.typeData when the stored code is short.
 */
package app.recent;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher;
import app.clipboard.CopyNumberListener;

import callfilter.app.MainActivity;
import callfilter.app.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import database.CallRecord;

public final class RecentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list whose elements must be CallRecord objects, because onBindViewHolder casts each one.
     */
    public List items;

    /**
     * Used only to obtain the LayoutInflater for new rows.
     */
    public final AppCompatActivity activity;

    /**
     * Keeps the given list itself rather than a copy, so later changes to it are what getItemCount
     * and binding see.
     */
    public RecentAdapter(ArrayList arrayList, MainActivity mainActivity) {
        this.items = arrayList;
        this.activity = mainActivity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only RecentRowHolder instances.
        RecentRowHolder holder = (RecentRowHolder) viewHolder;
        CallRecord record = (CallRecord) this.items.get(i);
        String str = record.type;
        // Cases 48 to 54 are the hash codes of the one-character strings "0" to "6", and each case
        // still checks equals. Types 0 and 3 get the question icon, 1 and 2 the negative one, and
        // 4 to 6 the positive one. Any other type sets no icon, so a reused holder keeps its
        // previous image.
        switch (str.hashCode()) {
            case 48:
                if (str.equals("0") && holder.statusView != null) {
                    holder.statusView.setImageResource(R.drawable.ic_question);
                }
                break;
            case 49:
                if (str.equals("1") && holder.statusView != null) {
                    holder.statusView.setImageResource(R.drawable.ic_negative);
                }
                break;
            case 50:
                if (str.equals("2") && holder.statusView != null) {
                    holder.statusView.setImageResource(R.drawable.ic_negative);
                }
                break;
            case 51:
                if (str.equals("3") && holder.statusView != null) {
                    holder.statusView.setImageResource(R.drawable.ic_question);
                }
                break;
            case 52:
                if (str.equals("4") && holder.statusView != null) {
                    holder.statusView.setImageResource(R.drawable.ic_positive);
                }
                break;
            case 53:
                if (str.equals("5") && holder.statusView != null) {
                    holder.statusView.setImageResource(R.drawable.ic_positive);
                }
                break;
            case 54:
                if (str.equals("6") && holder.statusView != null) {
                    holder.statusView.setImageResource(R.drawable.ic_positive);
                }
                break;
            default:
                break;
        }

        if (holder.phoneView != null) {
            holder.phoneView.setText(record.phone);
        }
        TextView textView = holder.phoneView;
        // All later text and the contact lookup depend on the phone view's context. Without one,
        // the row shows the bare number with empty or "null" labels.
        Context context = textView != null ? textView.getContext() : null;
        if (context != null) {
            // Mode 0 is MODE_PRIVATE.
            SharedPreferences preferences = context.getSharedPreferences("Settings", 0);

            String nameFromContact = null;
            // The contact name is looked up only when the showContacts setting is on and
            // READ_CONTACTS is granted; 0 equals PERMISSION_GRANTED.
            if (preferences != null && preferences.getBoolean("showContacts", false)
                    && context.checkSelfPermission("android.permission.READ_CONTACTS") == 0) {
                ContentResolver contentResolver = context.getContentResolver();
                Cursor cursors;
                // PhoneLookup matches the URI-encoded number against saved contacts and returns
                // only the display_name column; the first row found supplies the name.
                cursors = contentResolver.query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(record.phone)), new String[]{"display_name"}, null, null, null);
                if (cursors != null) {
                    if (cursors.moveToFirst()) {
                        int nameIndex = cursors.getColumnIndex("display_name");

                        nameFromContact = cursors.getString(nameIndex);
                    }

                    // The cursor is closed whether or not a row was found.
                    if (!cursors.isClosed()) {
                        cursors.close();
                    }
                }
            }
            TextView nameView = holder.nameView;
            // A found name replaces the number: the name view becomes VISIBLE (0) and the number
            // view INVISIBLE (4), which hides it but keeps its space in the layout.
            if (nameFromContact != null) {
                if (nameView != null) {
                    nameView.setText(nameFromContact);
                }
                if (nameView != null) {
                    nameView.setVisibility(0);
                }

                if (textView != null) {
                    textView.setVisibility(4);
                }
            } else {
                // Both views are reset here because holders are reused and may still show a name
                // from an earlier row.
                if (nameView != null) {
                    nameView.setText("");
                }

                if (nameView != null) {
                    nameView.setVisibility(4);
                }

                if (textView != null) {
                    textView.setVisibility(0);
                }
            }
        } else {
            // Without a context no lookup is possible, so the number is shown.
            TextView nameView = holder.nameView;
            if (nameView != null) {
                nameView.setText("");
            }
            if (nameView != null) {
                nameView.setVisibility(4);
            }
            if (textView != null) {
                textView.setVisibility(0);
            }
        }

        String str2;
        String str3;

        // Obtener los textos con fallback seguro
        if (context != null) {
            // These labels are the replacement text for today's and yesterday's dates; they stay
            // empty without a context.
            str2 = context.getString(R.string.sRecentToday);
        } else {
            str2 = "";
        }

        if (context != null) {
            str3 = context.getString(R.string.sRecentYesterday);
        } else {
            str3 = "";
        }

        // Construir cadenas con los formatos necesarios
        String str2Formatted = str2 + ",";
        // record.date holds the call time as "dd.MM.yyyy H:mm"; the date part is replaced when it
        // matches today or yesterday, for example "05.03.2024 9:15" becomes "Today, 9:15".
        String str6 = record.date;

        // Reemplazar fechas relativas
        str6 = str6.replace(holder.todayDate, str2Formatted);
        // Each date is replaced by its label plus a comma. Without a context both labels are
        // empty, so today's "D 9:15", where D is today's date, becomes ", 9:15" and is shown as it
        // is.
        str6 = str6.replace(holder.yesterdayDate, str3 + ",");

        // Preparar el formato para parsear la fecha original
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy H:mm", Locale.getDefault());

        // Declarar la variable 'date' que será asignada
        Date date = null;

        // Intentar parsear la fecha
        try {
            // The original record.date is parsed, not str6; a string that does not match the pattern
            // throws the ParseException unchecked and stops binding.
            date = simpleDateFormat.parse(record.date);  // Intentar convertir la cadena a una fecha
        } catch (ParseException e) {
            // rethrowUnchecked throws the ParseException itself. The throw keyword here only tells
            // the compiler that the branch ends, so date counts as assigned.
            throw rethrowUnchecked(e);  // Manejo de la excepción
        }

        // Si la fecha no ha cambiado, aplicar el nuevo formato
        if (Intrinsics.areEqual(str6, record.date)) {
            // Neither date matched, so the text is rebuilt from the parsed date and time in the
            // dateTimeFormat resource pattern; without a context the raw stored text stays.
            if (context != null) {
                String format = context.getString(R.string.dateTimeFormat);
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(format, Locale.getDefault());
                // Usar la fecha parseada o una nueva si es null
                str6 = simpleDateFormat2.format(date != null ? date : new Date());
            }
        } else {
            // Verificar si la fecha contiene "Today" o "Yesterday" y reemplazarlos
            if (str6.contains(str2) && context != null) {
                // Today's rows are rebuilt from the parsed time in the timeFormat resource
                // pattern, giving the today label, a comma, a space and the time.
                String string = context.getString(R.string.timeFormat);
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat(string, Locale.getDefault());
                // Usar la fecha parseada o una nueva si es null
                str6 = str2 + ", " + simpleDateFormat3.format(date != null ? date : new Date());
            }
            // Checked after the today branch, so yesterday's rows are rebuilt the same way with
            // the yesterday label.
            if (str6.contains(str3) && context != null) {
                String string2 = context.getString(R.string.timeFormat);
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat(string2, Locale.getDefault());
                // Usar la fecha parseada o una nueva si es null
                str6 = str3 + ", " + simpleDateFormat3.format(date != null ? date : new Date());
            }
        }
        TextView textView3 = holder.dateView;
        if (textView3 != null) {
            textView3.setText(str6);
        }
        // typeData "0" or "090" marks a row for the action-required label in red. "090" also gets
        // the wifi icon, and "0" gets the history icon.
        boolean byBlocked = Intrinsics.areEqual(record.typeData, "0") | Intrinsics.areEqual(record.typeData, "090");
        TextView textView4 = holder.typeView;
        ImageView imageView2 = holder.wifiIcon;

        String str4;
        if (byBlocked) {
            if (context != null) {
                Object disabledReasonTxt = context.getString(R.string.sResentActionReq);
                str4 = "" + disabledReasonTxt;
            } else {
                // Concatenating a null reference yields the text "null", which becomes the label
                // when there is no context; the same holds in every branch below.
                str4 = "" + (Object) null;
            }

            if (textView4 != null) {
                textView4.setTextColor(Color.rgb(207, 113, 113));
            }
            if (Intrinsics.areEqual(record.typeData, "090") && imageView2 != null) {
                imageView2.setImageResource(R.drawable.baseline_wifi_24);
            } else if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.ic_history);
            }
        } else {
            // Short codes are padded so charAt(1) and charAt(2) below do not go out of range; a
            // list type other than 1, 2, 5 or 6 becomes "1", so "" with type "2" becomes "208".
            if (record.typeData.length() < 2) {
                if (!Intrinsics.areEqual(record.type, "1") & !Intrinsics.areEqual(record.type, "2") & !Intrinsics.areEqual(record.type, "5") & !Intrinsics.areEqual(record.type, "6")) {
                    record.type = "1";
                }
                String concat = record.type.concat("08");
                record.typeData = concat;
            }
            // The third character of typeData picks the label: "0" gives the hidden-number text
            // and "1" to "8" the matching sCat string, while "9" and anything else start empty.
            // For the padded code "208" the label is sCat_8.
            String substring = String.valueOf(record.typeData.charAt(2));
            switch (substring) {
                case "0":
                    if (context != null) {
                        Object disabledReasonTxt2 = context.getString(R.string.hiddenNum);
                        str4 = "" + disabledReasonTxt2;
                        break;
                    } else {
                        str4 = "" + (Object) null;
                        break;
                    }
                case "1":
                    if (context != null) {
                        Object disabledReasonTxt3 = context.getString(R.string.sCat_1);
                        str4 = "" + disabledReasonTxt3;
                        break;
                    } else {
                        str4 = "" + (Object) null;
                        break;
                    }
                case "2":
                    if (context != null) {
                        Object disabledReasonTxt4 = context.getString(R.string.sCat_2);
                        str4 = "" + disabledReasonTxt4;
                        break;
                    } else {
                        str4 = "" + (Object) null;
                        break;
                    }
                case "3":
                    if (context != null) {
                        Object disabledReasonTxt5 = context.getString(R.string.sCat_3);
                        str4 = "" + disabledReasonTxt5;
                        break;
                    } else {
                        str4 = "" + (Object) null;
                        break;
                    }
                case "4":
                    if (context != null) {
                        Object disabledReasonTxt6 = context.getString(R.string.sCat_4);
                        str4 = "" + disabledReasonTxt6;
                        break;
                    } else {
                        str4 = "" + (Object) null;
                        break;
                    }
                case "5":
                    if (context != null) {
                        Object disabledReasonTxt7 = context.getString(R.string.sCat_5);
                        str4 = "" + disabledReasonTxt7;
                        break;
                    } else {
                        str4 = "" + (Object) null;
                        break;
                    }
                case "6":
                    if (context != null) {
                        Object disabledReasonTxt8 = context.getString(R.string.sCat_6);
                        str4 = "" + disabledReasonTxt8;
                        break;
                    } else {
                        str4 = "" + (Object) null;
                        break;
                    }
                case "7":
                    if (context != null) {
                        Object disabledReasonTxt9 = context.getString(R.string.sCat_7);
                        str4 = "" + disabledReasonTxt9;
                        break;
                    } else {
                        str4 = "" + (Object) null;
                        break;
                    }
                case "8":
                    if (context != null) {
                        Object disabledReasonTxt10 = context.getString(R.string.sCat_8);
                        str4 = "" + disabledReasonTxt10;
                        break;
                    } else {
                        str4 = "" + (Object) null;
                        break;
                    }

                default:
                    str4 = "";

            }

            // Category 9 takes its label from the list type in record.type, with the self-contact
            // text for any other value.
            if (Intrinsics.areEqual(substring, "9")) {
                // Types "2" and "4" map to the same text, and "6" uses the ignore-contacts setting
                // label.
                String listType = record.type;
                switch (listType) {
                    case "6":
                        if (context != null) {
                            Object disabledReasonTxt11 = context.getString(R.string.setting_ignore_contacts);
                            str4 = "" + disabledReasonTxt11;
                        } else {
                            str4 = "" + (Object) null;
                        }
                        break;
                    case "1":
                        if (context != null) {
                            Object disabledReasonTxt12 = context.getString(R.string.sRecentBlackList);
                            str4 = "" + disabledReasonTxt12;
                        } else {
                            str4 = "" + (Object) null;
                        }
                        break;
                    case "4":
                        if (context != null) {
                            Object disabledReasonTxt13 = context.getString(R.string.unsafe_blockExpectContacts);
                            str4 = "" + disabledReasonTxt13;
                        } else {
                            str4 = "" + (Object) null;
                        }
                        break;
                    case "5":
                        if (context != null) {
                            Object disabledReasonTxt14 = context.getString(R.string.sRecentWhiteList);
                            str4 = "" + disabledReasonTxt14;
                        } else {
                            str4 = "" + (Object) null;
                        }
                        break;
                    case "2":
                        if (context != null) {
                            Object disabledReasonTxt15 = context.getString(R.string.unsafe_blockExpectContacts);
                            str4 = "" + disabledReasonTxt15;
                        } else {
                            str4 = "" + (Object) null;
                        }
                        break;
                    default:
                        if (context != null) {
                            Object disabledReasonTxt16 = context.getString(R.string.sRecentSelfContact);
                            str4 = "" + disabledReasonTxt16;
                        } else {
                            str4 = "" + (Object) null;
                        }
                        break;
                }
            }
            // The second character picks the icon: "9" shows the wifi icon and anything else the
            // history icon, so padded codes such as "208" get the history icon.
            String substring2 = String.valueOf(record.typeData.charAt(1));
            if (Intrinsics.areEqual(substring2, "9")) {
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.baseline_wifi_24);
                }
            } else if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.ic_history);
            }
            // A name of "0" or empty counts as absent. Any other name is appended after a comma,
            // so label L and name N give "L, N".
            if (Intrinsics.areEqual(record.name, "0") | Intrinsics.areEqual(record.name, "")) {
                // no hacer nada
            } else {
                str4 = str4 + ", " + record.name;
            }
            if (textView4 != null) {
                // Grey text here, against the red used for action-required rows; both colors are
                // set on every bind because holders are reused.
                textView4.setTextColor(Color.rgb(90, 90, 90));
            }
        }
        if (textView4 != null) {
            textView4.setText(str4);
        }
        if (holder.deleteButton != null) {
            // A fresh listener is attached on every bind and carries this row's record, so a
            // reused holder's button refers to the record it now shows.
            holder.deleteButton.setOnClickListener(new ClickDispatcher(holder, 3, record));
        }

        // The long-press listener gets this holder and the phone view's context, which is null
        // when the phone view is missing.
        holder.itemView.setOnLongClickListener(new CopyNumberListener(holder, context, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Inflating through the activity applies the activity's theme to new rows.
        LayoutInflater from = LayoutInflater.from(this.activity);
        // The parent passed in is the RecyclerView, and the view type is ignored because all rows
        // share one layout.
        return new RecentRowHolder(from, (RecyclerView) recyclerView, this);
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so the caller needs no throws clause. The
        // cast is erased at runtime and the checked exception propagates as it is.
        throw (T) thrown;
    }

}
