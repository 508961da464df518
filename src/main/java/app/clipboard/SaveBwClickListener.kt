/*
 * Saves the number and name typed on the add/edit screen as a BwEntry of the given type, then
 * closes the screen. The shared editMode and phone references decide whether an existing row is
 * updated or a new one is added, so they must be set before the click.
 */
package app.clipboard

import android.view.View
import android.widget.Toast
import callfilter.app.R
import callfilter.app.ui.bwlist.addBWActivity
import kotlin.jvm.internal.Ref
import database.BwDbHelper
import database.BwEntry

class SaveBwClickListener(val activity: addBWActivity, val type: Int,
                          val editMode: Ref.BooleanRef, val phone: Ref.ObjectRef<String>) : View.OnClickListener {

    override fun onClick(v: View?) {
        // This local shadows the phone property, and the property still holds the number the entry
        // had when editing began.
        val phone = activity.b.editTextPhone.text.toString()
        val name = activity.b.nameEdit.text.toString()
        val de = BwEntry(type, phone, name, null)
        val dbHelper = BwDbHelper(activity.applicationContext)

        if(editMode.element) {
            // The argument passed to updateRow is the phone from the shared reference, not the one
            // just typed, so the lookup uses the entry's number from before the edit.
            dbHelper.updateRow(de, arrayOf(this.phone.element), activity.applicationContext)
            Toast.makeText(
                activity.applicationContext,
                activity.getString(R.string.sBwSavedToast),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The toast appears only when addEntry reports success; finish runs either way.
            if (dbHelper.addEntry(de, activity.applicationContext)) {
                Toast.makeText(
                    activity.applicationContext,
                    activity.getString(R.string.sBwAddedToast),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        activity.finish()
    }
}
