/*
 * Pairs each sort option with an integer code, with NONE as -1.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

enum class SortType(val value: Int) {
    NONE(-1),
    CompanyNameAsc(0),
    CompanyNameDesc(1),
    ExpectedReturnAsc(2),
    ExpectedReturnDesc(3),
    LastUpdatedAsc(4),
    LastUpdatedDesc(5),
    TargetPriceAsc(6),
    TargetPriceDesc(7);

    companion object {
        /**
         * Scans the entries in order; a code with no match, such as 8, gives null.
         */
        fun fromValue(value: Int): SortType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
