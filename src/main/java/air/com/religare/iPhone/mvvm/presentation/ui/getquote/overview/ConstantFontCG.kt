package air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview

/**
 * Fixed texts of the quote's Compose tabs.
 */
object ConstantFontCG {
    object StringText {
        const val NoDataFound = "No data found"
    }
}
