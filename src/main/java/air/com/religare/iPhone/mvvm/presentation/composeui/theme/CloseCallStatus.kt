/*
 * Maps each close-call period to its display label, and fromLabel walks the entries to turn an
 * exact, case-sensitive label back into its constant, or null when none matches.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

enum class CloseCallStatus(val label: String) {

    LAST_WEEK("Last Week"),

    LAST_15_DAYS("Last 15d"),

    FOR_1_MONTH("For 1M"),

    ;

    companion object {

        fun fromLabel(label: String): CloseCallStatus? {
            for (status in CloseCallStatus.entries) {
                if (status.label == label) {
                    return status
                }
            }
            return null
        }
    }

}
