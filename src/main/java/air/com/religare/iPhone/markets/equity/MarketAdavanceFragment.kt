/*
 * Shows the fixed fragment_equity_advance layout with no logic of its own; inflate gets
 * attachToRoot false so the fragment manager attaches the view.
 */
package air.com.religare.iPhone.markets.equity

import air.com.religare.iPhone.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

class MarketAdavanceFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_equity_advance, container, false)

    }
}
