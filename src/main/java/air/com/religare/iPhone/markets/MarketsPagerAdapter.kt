package air.com.religare.iPhone.markets

import air.com.religare.iPhone.markets.overview.MarketOverViewFragment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

@StabilityInferred(parameters = 1)
class MarketsPagerAdapter(fm: Fragment) :
    FragmentStateAdapter(fm) {

    override fun getItemCount(): Int {
        return NUM_PAGES
    }

    companion object {
        /**
         * Must stay in step with the positions handled in createFragment.
         */
        const val NUM_PAGES = 1
    }

    override fun createFragment(position: Int): Fragment {
        var fragment: MarketOverViewFragment? = null
        when (position) {
            0 -> fragment = MarketOverViewFragment()
        }
        // Any position other than 0 leaves fragment null, and the !! then throws.
        return fragment!!
    }
}
