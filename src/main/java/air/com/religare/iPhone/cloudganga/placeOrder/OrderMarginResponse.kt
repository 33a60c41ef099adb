/*
 * Nested data classes hold a margin response: an outer envelope with error and status wraps
 * McgData, which wraps Data, which wraps one Result. Every field is nullable, so readers must
 * null-check each level.
 */
package air.com.religare.iPhone.cloudganga.placeOrder

data class OrderMarginResponse(
    val error: Any?,
    val mcg_data: McgData?,
    val status: Int?
) {
    data class McgData(
        val code: String?,
        val `data`: Data?,
        val message: String?,
        val status: String?
    ) {
        data class Data(
            val result: Result?,
            val status: Int?
        ) {
            /**
             * Margin amounts such as ApproxMargin, AvailableMargin and ShortFall are Strings, so
             * callers must parse them before any arithmetic.
             */
            data class Result(
                val ApproxMargin: String?,
                val AvailableMargin: String?,
                val Brokerage: String?,
                val ClientCode: String?,
                val ClientId: String?,
                val MarketSegmentId: String?,
                val ProductType: String?,
                val RequestTraceId: String?,
                val ShortFall: String?,
                val Status: Int?,
                val Token: String?
            )
        }
    }
}
