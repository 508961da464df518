/*
 * Lays out the order-id activation screen and gives its store, support and activate buttons one
 * CoinClickListener each, told apart by modes 0, 1 and 2.
 */
package callfilter.app

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.listeners.CoinClickListener
import databinding.CoinBinding

/** Activation with the order id of a purchase. */
class CoinActivity : AppCompatActivity() {
    /**
     * This is set in onCreate, so reading it earlier throws.
     */
    lateinit var binding: CoinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.findViewById<Button>(R.id.coinStore).setOnClickListener(CoinClickListener(this, 0))
        binding.root.findViewById<Button>(R.id.coinSupport).setOnClickListener(CoinClickListener(this, 1))
        binding.root.findViewById<Button>(R.id.coinActivate).setOnClickListener(CoinClickListener(this, 2))
    }
}
