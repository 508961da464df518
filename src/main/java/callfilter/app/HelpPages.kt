package callfilter.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.listeners.NavigationClickRouter

/** One page of a two-page help flow: its text and the button that turns to the other page. */
abstract class HelpPage(private val text: Int, private val button: Int, private val kind: Int) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_help_page, container, false)
        view.findViewById<TextView>(R.id.helpPageText).setText(text)
        val pageButton = view.findViewById<Button>(R.id.pageButton)
        pageButton.setText(button)
        pageButton.setOnClickListener(NavigationClickRouter(kind, this))
        return view
    }
}

class First5Fragment : HelpPage(R.string.helpPrivacyPage1, R.string.helpNext, 0)
class Second4Fragment : HelpPage(R.string.helpPrivacyPage2, R.string.helpBack, 3)
class First6Fragment : HelpPage(R.string.helpDefault79Page1, R.string.helpNext, 1)
class Second5Fragment : HelpPage(R.string.helpDefault79Page2, R.string.helpBack, 4)
class First7Fragment : HelpPage(R.string.helpDefault10Page1, R.string.helpNext, 2)
class Second6Fragment : HelpPage(R.string.helpDefault10Page2, R.string.helpBack, 5)
