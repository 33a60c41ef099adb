/*
 * Shows the fragment_index_technicals layout and binds no data; onViewCreated only calls through
 * to the superclass.
 */
package air.com.religare.iPhone.markets.index

import air.com.religare.iPhone.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class IndexTechnicalFragment: Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_index_technicals, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
