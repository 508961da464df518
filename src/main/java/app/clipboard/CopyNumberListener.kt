/*
 * Copies the phone number shown in a list row to the clipboard on a long press and confirms it
 * with a short toast. The mode set at construction decides the row's holder type: 0 means a
 * BwViewHolder, and any other value means a RecentRowHolder.
 */
package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.recent.RecentRowHolder
import callfilter.app.R

class CopyNumberListener(val holder: RecyclerView.ViewHolder, val context: Context?, val mode: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        when(mode) {
            0 -> {
                // This cast throws ClassCastException if mode 0 is paired with any other holder
                // type, so the mode must match the adapter that attaches this listener.
                holder as BwViewHolder
                val clipboard = holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label comes from the optional context and is null when that context is
                // null; the copied text is the holder's phone view text.
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        context?.getString(R.string.sBwPhone),
                        holder.phoneView?.text
                    )
                )
                Toast.makeText(view.context, context?.getString(R.string.sBwNumCopied), Toast.LENGTH_SHORT).show()
                // Returning true marks the long press as consumed.
                return true
            }

            else -> {
                holder as RecentRowHolder
                val clipboard = holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        context?.getString(R.string.sRecentPhone),
                        holder.phoneView?.text
                    )
                )
                // Both branches show the same confirmation string.
                Toast.makeText(view.context, context?.getString(R.string.sBwNumCopied), Toast.LENGTH_SHORT).show()
                return true
            }
        }
    }
}
