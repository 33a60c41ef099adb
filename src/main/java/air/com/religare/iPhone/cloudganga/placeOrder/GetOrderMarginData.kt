/*
 * Holds nullable order-margin request data. Nothing here keeps NoOfLegs equal to the size of
 * LegDetails, so callers must set both.
 */
package air.com.religare.iPhone.cloudganga.placeOrder

data class GetOrderMarginData(
    val FETraceId: String?,
    val Mode: String?,
    val NoOfLegs:Int?,
    val LegDetails: List<LegDetail>?
)  {
    /**
     * Each leg keeps its old and new price and quantity side by side, all as Int.
     */
    data class LegDetail(
        val BuyOrSell: Int?,
        val MarketSegmentId: Int?,
        val OldPrice: Int?,
        val OldQuantity: Int?,
        val Price: Int?,
        val Quantity: Int?,
        val ProductType: String?,
        val Token: Int?,
        val MktFlag: Int?,
        val LegIndicator: Int?,
        val LegNo: Int?
    )
}
