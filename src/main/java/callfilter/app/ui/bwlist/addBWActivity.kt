/*
 * Prepares the form to add or edit a black- or white-list entry, then leaves saving to the click
 * listener. That listener gets the list type, the edit flag and the original number in shared
 * holders.
 */
package callfilter.app.ui.bwlist

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.clipboard.PhoneTextWatcher
import app.clipboard.SaveBwClickListener
import binding.AddBwBinding
import callfilter.app.R
import kotlin.jvm.internal.Ref

/** Adds a number to a list (extra `type`), or edits one (extras `edit`, `phone`, `name`). */
class addBWActivity : AppCompatActivity() {
    lateinit var b: AddBwBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = AddBwBinding.inflate(layoutInflater)
        setContentView(b.root)
        val type = intent.getIntExtra("type", 1)
        // Type 1, or no extra at all, gives the black list title; any other value gives the white
        // list title.
        setTitle(if (type == 1) R.string.settingsBlackList else R.string.settingsWhiteList)
        val edit = Ref.BooleanRef()
        edit.element = intent.getBooleanExtra("edit", false)
        val originalPhone = Ref.ObjectRef<String>()
        originalPhone.element = intent.getCharSequenceExtra("phone")?.toString() ?: ""
        b.editTextPhone.setText(originalPhone.element)
        b.nameEdit.setText(intent.getCharSequenceExtra("name")?.toString() ?: "")
        // The button is enabled only from two characters, so editing "5" opens with it off. The
        // watcher is added after setText, so the prefilled text does not trigger it.
        b.addButton.isEnabled = b.editTextPhone.length() >= 2
        b.editTextPhone.addTextChangedListener(PhoneTextWatcher(this, b.editTextPhone))
        b.addButton.setOnClickListener(SaveBwClickListener(this, type, edit, originalPhone))
    }
}
