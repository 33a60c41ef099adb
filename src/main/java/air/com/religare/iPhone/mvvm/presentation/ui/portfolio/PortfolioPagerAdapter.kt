/*
 * Supplies the portfolio pager's pages: position 0 is always the overview, and every later
 * position is a segment fragment built from its title. The page count equals the number of titles,
 * so the first title labels the overview tab.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio

import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.overview.PortfolioOverviewFragment
import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs.PortfolioSegmentFragment
import air.com.religare.iPhone.utils.CgUtils

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Portfolio Pager Adapter - Manages Portfolio Overview and Segment fragments
 */
class PortfolioPagerAdapter(
    fragment: Fragment,
    private val titles: List<String>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> PortfolioOverviewFragment()
            else -> {
                // The raw tab title is converted by CgUtils before being handed to the segment
                // fragment.
                val pageTitle = CgUtils.getPageActualTitle(titles[position])
                PortfolioSegmentFragment.newInstance(pageTitle)
            }
        }
    }

    override fun getItemCount(): Int = titles.size
}
