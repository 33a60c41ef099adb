package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs

import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio

import java.util.Comparator

/**
 * Sorts CgPortfolio rows by totalGL in ascending order, lowest first, using compareValues.
 */
internal class TotalGlComparator : Comparator<CgPortfolio> {
    override fun compare(o1: CgPortfolio, o2: CgPortfolio): Int = compareValues(o1.totalGL, o2.totalGL)
}
