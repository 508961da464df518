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
    /**
     * text and button are string resource ids. kind is handed on to NavigationClickRouter together
     * with this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        val view = inflater.inflate(R.layout.fragment_help_page, container, false)
        view.findViewById<TextView>(R.id.helpPageText).setText(text)
        val pageButton = view.findViewById<Button>(R.id.pageButton)
        pageButton.setText(button)
        pageButton.setOnClickListener(NavigationClickRouter(kind, this))
        return view
    }
}
